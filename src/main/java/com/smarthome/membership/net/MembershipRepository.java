/*
 * Fetches and redeems memberships through the service-located API, turning wrapped responses into
 * a MembershipInfo or a MembershipErrorException. Both paths go through unwrap, which rejects
 * missing responses and non-SUCCESS result codes. Each path then checks for absent data, converts
 * the DTO and normalizes the result. Errors are thrown inside map, so they reach subscribers as
 * Observable errors.
 */
package com.smarthome.membership.net;

import com.google.gson.Gson;
import com.smarthome.membership.model.MembershipError;
import com.smarthome.membership.model.MembershipErrorException;
import com.smarthome.membership.model.MembershipInfo;
import com.smarthome.membership.model.MembershipInfoDto;
import com.smarthome.membership.model.MembershipRedeemResponse;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import app.network.ServiceLocator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MembershipRepository {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Gson gson = new Gson();

    /**
     * The API is looked up on every call and is not cached.
     */
    private MembershipApi api() {
        return (MembershipApi) ServiceLocator.getInstance().create(MembershipApi.class);
    }

    public Observable<MembershipInfo> refresh(long userUuid) {
        return api().getMembership(userUuid).map(this::parseRefresh);
    }

    public Observable<MembershipInfo> redeem(long userUuid, String code) {
        Map<String, String> body = new HashMap<>();
        body.put("code", code);
        // The body is serialized as a JSON object with the single field "code".
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(body));
        return api().redeem(userUuid, requestBody).map(this::parseRedeem);
    }

    private MembershipInfo parseRefresh(BaseResponse<MembershipInfoDto> response) {
        return unwrapInfo(response).normalize();
    }

    private MembershipInfo parseRedeem(BaseResponse<MembershipRedeemResponse> response) {
        MembershipRedeemResponse data = unwrap(response);
        MembershipInfo info = data == null ? null : data.toMembershipInfo();
        // A SUCCESS reply without membership data still counts as a failed redemption.
        if (info == null) {
            throw new MembershipErrorException(MembershipError.REDEEM_FAILED,
                    response == null ? null : response.result_code,
                    response == null ? null : response.message,
                    200);
        }
        return info.normalize();
    }

    private <T> T unwrap(BaseResponse<T> response) {
        if (response == null) {
            // A null response has no code to classify, so it is reported as NETWORK_UNAVAILABLE
            // with HTTP status 0.
            throw new MembershipErrorException(MembershipError.NETWORK_UNAVAILABLE, null,
                    null, 0);
        }
        if (!"SUCCESS".equals(response.result_code)) {
            // Passing 200 as the HTTP status makes fromCode classify by the result code alone,
            // without the 403 shortcut.
            MembershipError error = MembershipError.fromCode(response.result_code, 200);
            throw new MembershipErrorException(error,
                    response.result_code,
                    response.message,
                    200);
        }
        return response.data;
    }

    private MembershipInfo unwrapInfo(BaseResponse<MembershipInfoDto> response) {
        MembershipInfoDto data = unwrap(response);
        // A missing refresh payload is reported as UNKNOWN, whereas a missing redeem payload is
        // reported as REDEEM_FAILED.
        if (data == null) {
            throw new MembershipErrorException(MembershipError.UNKNOWN,
                    response == null ? null : response.result_code,
                    response == null ? null : response.message,
                    200);
        }
        return data.toDomain();
    }
}
