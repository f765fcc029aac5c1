/*
 * Model for the specialist-data screen that forwards the application form to the server through
 * CustomerApi2.saveCustomerHandle. It uses the repository manager from BaseModel to obtain that
 * service. The caller receives the Observable and decides when to subscribe. The signed-in user's
 * id is appended from TelnemexApp when the method is called.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.contract.SpecialistDataContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi2;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Sends the specialist application of the signed-in user.
 */
@ActivityScope
public class WriteSpecialistDataModel extends BaseModel implements SpecialistDataContract.SpecialistModel {
    /**
     * Kept for the model's lifetime and cleared in onDestroy.
     */
    private Gson gson;
    private Application application;

    @Inject
    public WriteSpecialistDataModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; then the references are cleared, so the activity-scoped
        // model holds no Application after it is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<Object>> submitSpecialistData(String speName, String identityNum, String realName, String identityPhoto,
                                                             String spePhoto, String homepagePhoto, String usualCity, String industry,
                                                             String industryExperience, String company, String job, String antistopDt,
                                                             String examples, String experience, String awardInfo, String selfIntroduction,
                                                             String weibo, String report, String qualificationAlbum, String testifyAlbum,
                                                             String otherAlbum) {
        // The twenty-one form values are passed through unchanged and in the same order.
        // TelnemexApp.customerId is read at this moment, so the request is tagged with whichever
        // user is signed in when submitSpecialistData runs.
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class).saveCustomerHandle(speName, identityNum, realName,
                identityPhoto, spePhoto, homepagePhoto, usualCity, industry, industryExperience, company, job, antistopDt, examples,
                experience, awardInfo, selfIntroduction, weibo, report, qualificationAlbum, testifyAlbum, otherAlbum,
                TelnemexApp.customerId);
    }
}
