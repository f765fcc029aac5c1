/*
 * Contract of the specialist application form. The view holds one PublishPhotoAdapter per
 * certificate album, removes a photo by position and album type, offers a picture source for each
 * slot, and exposes its Activity. The model sends every field, photos and albums included, as
 * strings in one request.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * 填写专家资料: the form with its three certificate albums, sent as one specialist application.
 */
public interface SpecialistDataContract {
    interface SpecialistDataView extends IView {
        /**
         * One adapter per album, set together in a single call.
         */
        void setPhotoAdapters(List<PublishPhotoAdapter> adapters);

        /**
         * Both a position and an album type are needed, since each album has its own adapter.
         */
        void removePhoto(int position, int type);

        /**
         * Offers album or camera for the picture slot op (0 icon, 1 home page, 2-4 the albums).
         */
        void showPhotoPopup(int op);

        /**
         * Lets the presenter reach the hosting Activity through the view.
         */
        Activity getActivity2();

        void showToast(String message);
    }

    interface SpecialistModel extends IModel {
        /**
         * All 21 values are strings, including the photo and album fields. The arguments are
         * positional, so a swapped pair compiles silently and sends the wrong field.
         */
        Observable<BaseJson<Object>> submitSpecialistData(String speName, String identityNum, String realName, String identityPhoto,
                                                          String spePhoto, String homepagePhoto, String usualCity, String industry,
                                                          String industryExperience, String company, String job, String antistopDt,
                                                          String examples, String experience, String awardInfo, String selfIntroduction,
                                                          String weibo, String report, String qualificationAlbum, String testifyAlbum,
                                                          String otherAlbum);
    }
}
