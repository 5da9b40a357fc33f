/*
 * Enumerates six boolean mode properties, each keyed by a distinct property id from 2 to 7 and
 * carrying the resources used to show it. Callers turn an incoming property id into a constant
 * with fromPiid and then read its title, description, state texts and icon through the getters.
 */
package app.matter;

/**
 * 模式属性类型（布尔值），按 PIID 区分。
 */
public enum ModeType {
    // 名称       PIID  标题资源ID  说明资源ID  true 文本  false 文本  图标
    OCCUPANCY(2, 2131952238, 2131952260, 2131952239, 2131952237, 2131231195),
    SLEEP(3, 2131952244, 2131952262, 2131952245, 2131952243, 2131231196),
    NIGHTTIME(4, 2131952234, 2131952259, 2131952235, 2131952233, 2131231194),
    SLEEP_AID(5, 2131952241, 2131952261, 2131952242, 2131952240, 2131231197),
    ALARM(6, 2131952230, 2131952257, 2131952231, 2131952229, 2131231192),
    SNOOZE(7, 2131952247, 2131952263, 2131952248, 2131952246, 2131231198);


    /**
     * Property id compared by fromPiid; the six values are distinct, so at most one constant can
     * match.
     */
    private final int piid;
    // 名称资源ID
    private final int titleRes;
    // 说明资源ID
    private final int descRes;
    // true 状态文本资源ID
    private final int trueTextRes;
    // false 状态文本资源ID
    private final int falseTextRes;
    // 图标资源ID
    private final int iconRes;

    ModeType(int piid, int titleRes, int descRes, int trueTextRes, int falseTextRes, int iconRes) {
        this.piid = piid;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.trueTextRes = trueTextRes;
        this.falseTextRes = falseTextRes;
        this.iconRes = iconRes;
    }

    /**
     * 根据 PIID 获取类型
     */
    public static ModeType fromPiid(int piid) {
        // Linear scan over the six constants: fromPiid(4) returns NIGHTTIME, while an id outside 2
        // to 7, such as 1, falls through to null, which callers must handle.
        for (ModeType type : values()) {
            if (type.piid == piid) {
                return type;
            }
        }
        return null;
    }

    public int getPiid() {
        return piid;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public int getTrueTextRes() {
        return trueTextRes;
    }

    public int getFalseTextRes() {
        return falseTextRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
