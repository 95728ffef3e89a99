/* Stand-in for the tab layout fork's tab item (com.calvatra.tablayout, a FlycoTabLayout fork that
 * is not in the tree): a title with local or network icons for each state. */
package com.calvatra.tablayout.entity;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    String getTabSelectedIconUrl();

    String getTabUnselectedIconUrl();

    boolean isFromNet();
}
