/*
 * Holds a launcher's logo resource id, display name and package name, all set only in the
 * constructor and read through getters.
 */
package com.cyredor.launcher.iconpack.model;

public class SupportLauncher {
    private int idLogo;
    private String nameLauncher;
    private String packageName;

    public SupportLauncher(int idLogo, String nameLauncher, String packageName){
        this.idLogo = idLogo;
        this.nameLauncher = nameLauncher;
        this.packageName = packageName;
    }

    public int getIdLogo() {
        return idLogo;
    }

    public String getNameLauncher() {
        return nameLauncher;
    }

    public String getPackageName() {
        return packageName;
    }
}
