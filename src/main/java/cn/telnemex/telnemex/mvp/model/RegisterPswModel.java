/*
 * Activity-scoped model for registration, implementing RegisterContract.RegisterModel2 with two
 * AccountApi requests. registerStepTwo is the only method that reads the injected Application: it
 * gathers device details through SystemUtils and derives a hashed password before calling
 * register. It must therefore not run after onDestroy has nulled that field. registerStepOne
 * forwards its inputs unchanged to retrievePassword.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.mvp.contract.RegisterContract;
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
public class RegisterPswModel extends BaseModel implements RegisterContract.RegisterModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public RegisterPswModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<UserBean>> registerStepTwo(String phone,
                                                           String fCode,
                                                           String name,
                                                           String province,
                                                           String city,
                                                           String password,
                                                           String industry,
                                                           String company,
                                                           String referralCode) {
        // The same deviceId fills two parameters of the register call below.
        String deviceId = SystemUtils.getDeviceId(application);
        // deviceType is always sent as the fixed string "1".
        String deviceType = "1";
        String systemInfo = SystemUtils.getOsVersion();
        // Removes every run of spaces entirely rather than replacing it, so "AB 12  C" becomes
        // "AB12C".
        String deviceModel = SystemUtils.getDeviceModel().replaceAll(" +", "");

        // The hash input is the md5_register string resource, then the literal, then the plain
        // password, joined in that order. Changing any part or the order changes psw.
        String temp = ArmsUtils.getString(application, R.string.md5_register) + "YHCJ" + password;
        // psw is MD5 applied twice to temp. The raw password is still passed to register
        // separately as its own argument.
        String psw = ArmsUtils.encodeToMD5(ArmsUtils.encodeToMD5(temp));

        // register takes positional parameters, so argument order matters. deviceId appears in
        // both the fourth and the sixth positions.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .register(phone, fCode, name, deviceId, deviceType, deviceId, systemInfo, province, city,
                        password, industry, company, referralCode, psw, deviceModel);
    }

    /**
     * Forwards phone, fCode, psw1 and psw2 unchanged to retrievePassword. The two password values
     * are neither hashed nor compared here.
     */
    @Override
    public Observable<BaseJson<UserBean>> registerStepOne(String phone,
                                                           String fCode,
                                                           String psw1,
                                                           String psw2) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .retrievePassword(phone, fCode, psw1, psw2);
    }
}
