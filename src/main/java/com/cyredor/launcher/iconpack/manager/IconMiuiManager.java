/*
 * Holds the icon lists loaded from the app's assets in one process-wide instance, created when the
 * class loads. The Google, system and apps setters replace their own list and also append its
 * items to totalIcons, which getNumberIcon counts. The games setter only replaces its list.
 * Because totalIcons only grows, a reload must clear it first, as the splash screen does, or every
 * icon is counted twice.
 */
package com.cyredor.launcher.iconpack.manager;

import com.cyredor.launcher.iconpack.model.Icon;

import java.util.ArrayList;

public class IconMiuiManager {
    private static IconMiuiManager instance = new IconMiuiManager();
    private ArrayList<Icon> gamesIcons;
    private ArrayList<Icon> googleIcons;
    private ArrayList<Icon> systemIcons;
    private ArrayList<Icon> appsIcons;
    /**
     * Running union of the Google, system and apps lists, in the order their setters were called.
     * Games icons are never added here.
     */
    private ArrayList<Icon> totalIcons;


    private IconMiuiManager(){
        gamesIcons       = new ArrayList<>();
        googleIcons      = new ArrayList<>();
        systemIcons      = new ArrayList<>();
        appsIcons        = new ArrayList<>();
        totalIcons       = new ArrayList<>();
    }

    public int getNumberIcon(){
        return totalIcons.size();
    }

    public ArrayList<Icon> getTotalIcons(){
        return this.totalIcons;
    }

    public static IconMiuiManager getInstance(){
        return instance;
    }

    /**
     * Interleaves the first two icons of the Google, system and apps lists. Each of those lists
     * needs at least two items, or get throws IndexOutOfBoundsException.
     */
    public ArrayList<Icon> get6Icons(){
        ArrayList<Icon> result = new ArrayList();
        result.add(googleIcons.get(0));
        result.add(systemIcons.get(0));
        result.add(appsIcons.get(0));
        result.add(googleIcons.get(1));
        result.add(systemIcons.get(1));
        result.add(appsIcons.get(1));
        return result;
    }

    public ArrayList<Icon> getGamesIcons() {
        return gamesIcons;
    }

    public void setGamesIcons(ArrayList<Icon> gamesIcons) {
        this.gamesIcons = gamesIcons;
    }

    public ArrayList<Icon> getGoogleIcons() {
        return googleIcons;
    }

    public void setGoogleIcons(ArrayList<Icon> googleIcons) {
        // The caller's list object is kept as is. Its current items are appended to totalIcons
        // now, so items added to that list later do not reach totalIcons.
        this.googleIcons = googleIcons;
        for (Icon icon: googleIcons){
            this.totalIcons.add(icon);
        }
    }

    public ArrayList<Icon> getSystemIcons() {
        return systemIcons;
    }

    public void setSystemIcons(ArrayList<Icon> systemIcons) {
        this.systemIcons = systemIcons;
        for (Icon icon: systemIcons){
            this.totalIcons.add(icon);
        }
    }

    public ArrayList<Icon> getAppsIcons() {
        return appsIcons;
    }

    public void setAppsIcons(ArrayList<Icon> appsIcons) {
        this.appsIcons = appsIcons;
        for (Icon icon: appsIcons){
            this.totalIcons.add(icon);
        }
    }
}
