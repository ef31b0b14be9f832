/*
 * Bundles chart values and labels with axis bounds. On construction it rounds the bounds outward
 * to a step size chosen from how far apart they are.
 */
package com.torlevo.torlevo.bl;

import java.util.ArrayList;
import java.util.List;

public class StatisticsHolder {

    public List<Float> vals = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
    public Integer max = null;
    public Integer min = null;
    public int unitToadd;
    public String decimalFormat;
    public String title;
    public StatisticsHolder(List<Float> vals, List<String> labels, Integer max, Integer min, String decimalFormat, String title)
    {
        this.vals = vals;
        this.labels = labels;
        this.max = max;
        this.min = min;
        this.decimalFormat = decimalFormat;
        this.title = title;
        calcUnitToAdd();
    }

    // Picks a step size from the value range and widens max/min out to multiples of it
    private void calcUnitToAdd()
    {
        // Both bounds must be non-null, because they are unboxed here.
        int diff = Math.abs(max-min);

        // Equal bounds become a one-unit range, so 5 and 5 become 6 and 5, with step 1.
        if(diff == 0)
        {
            max = max+1;
            diff = 1;
        }
        // Later checks override earlier ones. Max 137 and min 42 give diff 95 and step 10, ending
        // as 140 and 40, while a diff of exactly 100 keeps the default 50.
        unitToadd = 50;
        if(diff == 0)
            unitToadd = 0;
        if(diff < 100)
            unitToadd = 10;
        if(diff < 20)
            unitToadd = 5;
        if(diff < 10)
            unitToadd = 1;
        if(diff > 100)
            unitToadd = 50;
        if(diff > 500)
            unitToadd = 100;
        if(diff > 1000)
            unitToadd = 200;
        if(diff > 2000)
            unitToadd = 400;

        while(max%unitToadd != 0) max=max+1;
        while(min%unitToadd != 0) min = min-1;



    }

}
