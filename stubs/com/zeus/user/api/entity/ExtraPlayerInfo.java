package com.zeus.user.api.entity;

/** Zeus plug-in type (stubs/): the player's role in an online game. */
public class ExtraPlayerInfo {

    private final String vip;
    private final String roleLevel;
    private final String partyName;
    private final String roleName;
    private final String roleId;
    private final String serverName;

    public ExtraPlayerInfo(String vip, String roleLevel, String partyName, String roleName, String roleId,
                           String serverName) {
        this.vip = vip;
        this.roleLevel = roleLevel;
        this.partyName = partyName;
        this.roleName = roleName;
        this.roleId = roleId;
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getServerName() {
        return serverName;
    }
}
