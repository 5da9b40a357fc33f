/*
 * Gson-mapped redeem result. Only its nested membership payload is used to build the domain
 * snapshot, and the result is null when that payload is absent.
 */
package com.smarthome.membership.model;

import com.google.gson.annotations.SerializedName;

public class MembershipRedeemResponse {
    @SerializedName("transaction_id")
    public String transaction_id;

    @SerializedName("transaction_type")
    public Integer transaction_type;

    @SerializedName("status")
    public Integer status;

    @SerializedName("membership_duration_days")
    public Integer membership_duration_days;

    @SerializedName("membership")
    public MembershipInfoDto membership;

    public MembershipInfo toMembershipInfo() {
        return membership == null ? null : membership.toDomain();
    }
}
