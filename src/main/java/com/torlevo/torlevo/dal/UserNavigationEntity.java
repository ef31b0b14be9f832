/*
 * Holds no data: both constructors store nothing, and getNavigation returns null.
 */
package com.torlevo.torlevo.dal;

import com.appspot.brilliant_will_93906.offroadApi.model.Navigation;

public class UserNavigationEntity {

    public UserNavigationEntity(){

    }

    public UserNavigationEntity(Navigation navigation){
    }

    public Navigation getNavigation(){
        return null;
    }
}
