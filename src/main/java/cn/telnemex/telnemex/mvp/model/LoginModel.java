/*
 * Builds the two account requests the login screen sends: third-party registration and code login.
 * Both collect device details from SystemUtils (device id, OS version and a space-stripped model
 * name) and reuse the device id as the device token before calling AccountApi. Both read
 * mApplication, so they must run before onDestroy sets it to null.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;
import android.content.Context;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.mvp.contract.LoginContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.LoginModel2 {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<UserBean>> registerAccount(String mobile, String password, String headSrc, String userName, String sex,
                                                          String openId, String cityName, int loginType) {
        String deviceId = SystemUtils.getDeviceId((Context) mApplication);
        String sysVersion = SystemUtils.getOsVersion();
        // Removes every run of spaces, so "Pixel 4 XL" becomes "Pixel4XL".
        String modelName = SystemUtils.getDeviceModel().replaceAll(" +", "");
        String deviceToken = deviceId;
        // Splices a resource string plus "wan" into openId after its tenth character. For example,
        // a 14-character openId yields its first 10 characters, the two inserts, then its last 4.
        // An openId shorter than 10 characters makes substring throw, and a null one throws a
        // NullPointerException.
        String sign = openId.substring(0, 10) + AppUtils.getResources().getString(R.string.md5_login) + "wan" + openId.substring(10, openId.length());
        String md5Sign = ArmsUtils.encodeToMD5(sign);

        String unionId;
        String wxId;
        String qqId;
        // The same openId fills exactly one of qqId, wxId or unionId, chosen by loginType 1, 2 or
        // 3. Any other type sends all three empty, yet md5Sign above is still derived from openId.
        switch (loginType) {
            case 1:
                qqId = openId;
                unionId = "";
                wxId = "";
                break;
            case 2:
                wxId = openId;
                qqId = "";
                unionId = "";
                break;
            case 3:
                unionId = openId;
                qqId = "";
                wxId = "";
                break;
            default:
                qqId = "";
                wxId = "";
                unionId = "";
                break;
        }

        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .registerThirdParty(mobile, password, headSrc, userName, deviceId, "1", sysVersion,
                modelName, deviceToken, "0", sex, md5Sign, cityName, qqId, wxId, unionId);
    }

    @Override
    public Observable<BaseJson<UserBean>> loginWithCode(String mobile, String password, String code) {
        String deviceId = SystemUtils.getDeviceId((Context) mApplication);
        String sysVersion = SystemUtils.getOsVersion();
        String modelName = SystemUtils.getDeviceModel().replaceAll(" +", "");
        String deviceToken = deviceId;
        // Only the MD5 digest of the password is sent, never the raw text.
        String md5Psw = ArmsUtils.encodeToMD5(password);
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .login(mobile, md5Psw, deviceId, "1", deviceToken, sysVersion, modelName, code, "2");
    }
}
