/*
 * Holds the data of one trip group and can only be made through the nested Builder, because the
 * constructor is private. The Builder collects values through chained setters, then build checks
 * the required ones and copies every value into a new instance. Getters expose five of the eight
 * fields; bgImage, groupName and ownerId have no getter.
 */
package com.torlevo.torlevo.dto;

import java.util.ArrayList;
import java.util.List;

public class TripGroupDto {


    private TripGroupDto(){

    }

    Long groupId;
    List<String> regIds = new ArrayList<>();
    String currentUser;
    String bgImage;
    String groupName;
    Long ownerId;
    Long currentUserId;
    /**
     * Starts at -1, but build always overwrites it with the Builder's frequency, which is 0 unless
     * setFrequency was called.
     */
    long locationReportFrequency = -1;

    public static class Builder {
        /**
         * -1 marks an unset id and build rejects it, so a real group id of -1 cannot be built.
         */
        private long groupId = -1;
        private List<String> regIds;
        private String currentUser;
        private String bgImage;
        private String groupName;
        private Long ownerId;
        private Long currentUserId;
        private long frequency;


        public TripGroupDto.Builder setOwnerId(Long ownerId){
            this.ownerId = ownerId;
            return this;
        }

        public TripGroupDto.Builder setFrequency(long frequency){
            this.frequency = frequency;
            return this;
        }

        public Builder groupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder regIds(List<String> regIds) {
            this.regIds = regIds;
            return this;
        }

        public Builder currentUser(String currentUser) {
            this.currentUser = currentUser;
            return this;
        }

        public Builder setGroupName(String name){
            this.groupName = name;
            return this;
        }

        public Builder setBgImage(String bgImage){
            this.bgImage = bgImage;
            return this;
        }


        public Builder setCurrentUserId(Long currentUserId){
            this.currentUserId = currentUserId;
            return this;
        }
        /**
         * The checks run in order and the first failure throws a plain Exception: a null or empty
         * currentUser, then groupId still -1, then null regIds. The regIds list is stored as
         * given, so later changes to the caller's list show in the built object.
         */
        public TripGroupDto build() throws Exception {
            if (currentUser == null || currentUser.isEmpty()) throw new Exception("Current user is missing");
            if (groupId == -1) throw new Exception("Group id is missing");
            if (regIds == null) throw new Exception("Reg ids is missing");
            TripGroupDto t = new TripGroupDto();
            t.groupId = groupId;
            t.regIds = regIds;
            t.currentUser = currentUser;
            t.bgImage = bgImage;
            t.groupName = groupName;
            t.ownerId = ownerId;
            t.currentUserId = currentUserId;
            t.locationReportFrequency = frequency;

            return t;
        }


    }

    public Long getGroupId() {
        return groupId;
    }

    public List<String> getRegIds() {
        return regIds;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public long getLocationReportFrequency(){
        return locationReportFrequency;
    }

    public Long getCurrentUserId(){
        return currentUserId;
    }
}
