// Stand-in for the ibalife utility SDK (not served): the days of the week that the date helpers answer.
package com.ibalife.ibaboss.utils.date;

public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
