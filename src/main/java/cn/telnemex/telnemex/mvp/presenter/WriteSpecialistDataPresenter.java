/*
 * Collects a specialist profile form, checks it, uploads its local images in a fixed chain and
 * then sends every field and the collected image URLs to the model. Any value containing "http"
 * counts as already uploaded and is kept, while local paths are uploaded through OssUploader. Each
 * upload stage continues in its success callback and starts the next one: the photoPaths images,
 * avatar, home photo, qualification group, license group, other group, then submitSpecialist.
 * Stages pass state through fields rather than arguments, chiefly uploadedCount, the URL builders
 * and pendingPhotoGroups. initAdapters builds the photo picker lists and has to run before
 * addPhotos, removePhoto or openPhotoPicker.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.ImageUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.SpecialistDataContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.FeedsResourceBean;
import cn.telnemex.telnemex.mvp.model.upload.OssUploader;
import cn.telnemex.telnemex.mvp.model.upload.UploadCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import static cn.telnemex.telnemex.common.utils.DateTextUtils.isBlank;

/**
 * Scoped by ActivityScope; mModel and mRootView come from BasePresenter and are used throughout.
 */
@ActivityScope
public class WriteSpecialistDataPresenter extends BasePresenter<SpecialistDataContract.SpecialistModel, SpecialistDataContract.SpecialistDataView> {

    public RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Form values copied by submitForm so that submitSpecialist can read them when the
     * asynchronous chain finally reaches it.
     */
    private String name, title, coverImage, contact, residenceCity, currentCity, industry, industryExperience, organization, position,
        expertise, successCase, education, selfIntroduction, remark;

    /**
     * Comma-separated URLs of the photoPaths images, filled by uploadPhotos or uploadImage and
     * sent as built.
     */
    private StringBuilder imageUrls = new StringBuilder();
    /**
     * Per-group URL lists for the three photo groups, each entry followed by a comma that
     * joinPhotoUrls trims from the end. collectUploadedUrls adds remote entries and the group
     * upload callbacks add new ones.
     */
    private StringBuilder qualificationUrls = new StringBuilder();
    private StringBuilder licenseUrls = new StringBuilder();
    private StringBuilder otherCertUrls = new StringBuilder();
    /**
     * Trimmed strings produced by joinPhotoUrls just before the model call.
     */
    private String qualificationImages, licenseImages, otherCertImages;
    private OssUploader imageUploadModel;
    /**
     * Completion counter shared by uploadImage and the three group uploads; each stage compares it
     * with its own batch size to tell when every file in the batch has returned.
     */
    private int uploadedCount;

    /**
     * For the avatar and the home photo, a local path goes in the Path field and an existing
     * remote address in the Url field; a successful upload later fills the Url field.
     */
    private String avatarPath;
    private String homePhotoPath;
    private String avatarUrl;
    private String homePhotoUrl;
    /**
     * Watermarked groups from submitForm, read by the upload stages at indexes 0, 1 and 2.
     */
    private List<List<String>> pendingPhotoGroups;

    /**
     * Lists shown by the three adapters. The adapters hold these same list objects, so edits made
     * here appear after notifyDataSetChanged. An empty string at the end marks the add-photo slot.
     */
    private List<List<String>> photoGroups;
    private List<String> qualificationPhotos;
    private List<String> licensePhotos;
    private List<String> otherCertPhotos;
    private PublishPhotoAdapter qualificationAdapter;
    private PublishPhotoAdapter licenseAdapter;
    private PublishPhotoAdapter otherCertAdapter;
    /**
     * Adapters in group order, so index i here matches index i in photoGroups.
     */
    private List<PublishPhotoAdapter> photoAdapters;

    /**
     * Injected; the error handler is later handed to the subscriber in submitSpecialist.
     */
    @Inject
    public WriteSpecialistDataPresenter(SpecialistDataContract.SpecialistModel model, SpecialistDataContract.SpecialistDataView rootView,
                                        RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the injected references held by this presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Starts the submit flow: stores the fields, validates them, sorts the avatar and home photo
     * into remote or local, moves already uploaded group entries into the URL builders, watermarks
     * the rest and starts the chain. The caller's photoGroups lists are edited in place, because
     * their remote entries are removed. Blank avatar or home photo values stop at checkInput
     * before contains is called on them.
     */
    public void submitForm(String name, String title, String coverImage, String contact, String residenceCity,
                           String currentCity, String industry, String industryExperience, String organization,
                           String position, String expertise, String successCase, String education,
                           String selfIntroduction, String remark, String avatarUrl, String homePhotoUrl,
                           String[] photoPaths, List<List<String>> photoGroups) {
        this.name = name;
        this.title = title;
        this.coverImage = coverImage;
        this.contact = contact;
        this.residenceCity = residenceCity;
        this.currentCity = currentCity;
        this.industry = industry;
        this.industryExperience = industryExperience;
        this.organization = organization;
        this.position = position;
        this.expertise = expertise;
        this.successCase = successCase;
        this.education = education;
        this.selfIntroduction = selfIntroduction;
        this.remark = remark;

        // Uploader bound to the view's activity; uploadPhotos replaces it with a new one before
        // any upload starts.
        imageUploadModel = new OssUploader(mRootView.getActivity2());

        if(!checkInput(avatarUrl, homePhotoUrl, contact, residenceCity, currentCity, industry,
        industryExperience, organization, position, expertise,
        education, photoGroups)) {
            return;
        }

        // A value containing "http" is kept as avatarUrl and sent unchanged, while a file path is
        // stored in avatarPath for uploadAvatar.
        if(avatarUrl.contains("http")) {
            this.avatarUrl =avatarUrl;
        } else {
            this.avatarPath = avatarUrl;
        }

        if(homePhotoUrl.contains("http")) {
            this.homePhotoUrl = homePhotoUrl;
        } else {
            this.homePhotoPath = homePhotoUrl;
        }

        // 先除去照片组中已上传的链接
        collectUploadedUrls(photoGroups);
        // Remote entries are already removed at this point, so the lists passed in hold only local
        // paths.
        List<List<String>> watermarkedGroups = ImageUtils.addWatermarkToImages(photoGroups);

        // The loading state stays up until submitSpecialist gets a reply.
        mRootView.showLoading();
        uploadPhotos(photoPaths, watermarkedGroups);
    }

    /**
     * 将照片组中已经上传的链接除去
     */
    private void collectUploadedUrls(List<List<String>> photos) {
        // The group index picks the builder: 0 for qualification, 1 for license, 2 for other.
        // Entries of any further group are removed without being recorded.
        for (int i = 0; i < photos.size(); i ++) {
            List<String> photoList = photos.get(i);
            for (int j = 0; j < photoList.size(); j++) {
                if(photoList.get(j).contains("http")) {
                    switch (i) {
                        case 0:
                            qualificationUrls.append(photoList.get(j)).append(",");
                            break;
                        case 1:
                            licenseUrls.append(photoList.get(j)).append(",");
                            break;
                        case 2:
                            otherCertUrls.append(photoList.get(j)).append(",");
                            break;
                    }
                    // Removing shifts the next entry into index j, so j steps back to check it. A
                    // group holding a remote address followed by a local path ends with only the
                    // path, and the address plus a comma goes to qualificationUrls.
                    photoList.remove(j);
                    j--;
                }

            }
            // Puts the same list back at the same index, so the outer list keeps its order and
            // size.
            photos.remove(i);
            photos.add(i, photoList);
        }
    }

    /**
     * Returns true only when every required value is non-blank and the group sizes fit. Otherwise
     * it shows one toast for the first failed check, in the order written. photoGroups must hold
     * at least three lists.
     */
    private boolean checkInput(String avatarUrl, String homePhotoUrl, String contact, String residenceCity,
                            String currentCity, String industry, String industryExperience, String organization,
                            String position, String expertise, String education, List<List<String>> photoGroups) {
        String toastMessage;
        if (isBlank(avatarUrl)) {
            toastMessage = "请选择你的头像";
        } else if (isBlank(homePhotoUrl)) {
            toastMessage = "请选择你的主页形象照";
        } else if (isBlank(contact)) {
            toastMessage = "请选择你的常驻城市";
        } else if (isBlank(residenceCity)) {
            toastMessage = "请选择你的所在行业";
        } else if (isBlank(currentCity)) {
            toastMessage = "请选择你的行业经验";
        } else if (isBlank(industry)) {
            toastMessage = "请填写你的任职机构";
        } else if (isBlank(industryExperience)) {
            toastMessage = "请填写你的所处职位";
        } else if (isBlank(organization)) {
            toastMessage = "请选择你的擅长领域";
        } else if (isBlank(position)) {
            toastMessage = "请填写你的成功案例";
        } else if (isBlank(expertise)) {
            toastMessage = "请填写你的教育背景/培训经历";
        } else if(isBlank(education)) {
            toastMessage = "请填写你的自我介绍";
        } else if (photoGroups.get(0).size() > 5) {
            toastMessage = "从业资质图片不能超过5张";
        } else if (photoGroups.get(1).size() > 5) {
            toastMessage = "在职证明图片不能超过5张";
        } else if (photoGroups.get(2).size() > 10) {
            toastMessage = "其他证明图片不能超过10张";
        } else {
            return true;
        }

        mRootView.showToast(toastMessage);
        return false;
    }

    /**
     * Builds three lists that each start with one empty string, wraps each in a
     * PublishPhotoAdapter and hands the adapters to the view before wiring their listeners.
     */
    public void initAdapters() {
        photoGroups = new ArrayList<>();
        qualificationPhotos = new ArrayList<>();
        licensePhotos = new ArrayList<>();
        otherCertPhotos = new ArrayList<>();
        // The empty string is the add-photo slot that openPhotoPicker and addPhotos look for.
        qualificationPhotos.add("");
        licensePhotos.add("");
        otherCertPhotos.add("");
        photoGroups.add(qualificationPhotos);
        photoGroups.add(licensePhotos);
        photoGroups.add(otherCertPhotos);

        photoAdapters = new ArrayList<>();
        // The third argument is the max count that addPhotos reads back through getMaxCount.
        qualificationAdapter = new PublishPhotoAdapter(R.layout.item_choose_photo, qualificationPhotos, 5);
        licenseAdapter = new PublishPhotoAdapter(R.layout.item_choose_photo, licensePhotos, 5);
        otherCertAdapter = new PublishPhotoAdapter(R.layout.item_choose_photo, otherCertPhotos, 10);
        photoAdapters.add(qualificationAdapter);
        photoAdapters.add(licenseAdapter);
        photoAdapters.add(otherCertAdapter);
        mRootView.setPhotoAdapters(photoAdapters);

        for (int i =0; i < photoAdapters.size();i ++) {
            PublishPhotoAdapter publishPhotoAdapter = photoAdapters.get(i);
            // Lambdas need an effectively final value, so each iteration copies i and each
            // listener keeps its own group index.
            int groupPosition = i;
            // 照片删除的点击事件
            publishPhotoAdapter.setListener(position -> removePhoto(groupPosition, publishPhotoAdapter, position));

            // 添加图片
            publishPhotoAdapter.setOnItemClickListener((adapter, view, position) ->
                openPhotoPicker(publishPhotoAdapter, groupPosition, adapter, view, position));
        }
    }

    /**
     * Removes the entry at position from the group list and from the view's copy, then makes sure
     * the add slot exists again. A full group of five photos has no empty string; after one
     * removal it holds four and the empty string is appended.
     */
    void removePhoto(int groupPosition, PublishPhotoAdapter adapter, int position) {
        List<String> data = photoGroups.get(groupPosition);
        data.remove(position);
        mRootView.removePhoto(position, groupPosition);
        if (!data.contains("")) {
            data.add("");
        }
        adapter.notifyDataSetChanged();
    }

    final void openPhotoPicker(PublishPhotoAdapter adapter, int groupPosition, BaseQuickAdapter quickAdapter, View view, int position) {
        // 只有最后一个空白位置才打开选图
        if (position == adapter.getItemCount() - 1 &&
            isBlank(photoGroups.get(groupPosition).get(position))) {
            // The view receives the group index shifted by two, so groups 0, 1 and 2 reach it as
            // 2, 3 and 4.
            mRootView.showPhotoPopup(groupPosition + 2);
        }
    }

    /**
     * Adds picked photos to a group in place of its add slot. Nothing is added when the group has
     * no empty string, which is the case once it has reached its max count. addAll does not cap
     * the list, so a larger pick can pass the max, and checkInput then rejects that group.
     */
    public void addPhotos(List<String> photos, int groupPosition) {
        PublishPhotoAdapter adapter = photoAdapters.get(groupPosition);
        List<String> data = photoGroups.get(groupPosition);

        // remove("") takes out only the first empty string.
        if (data.contains("")) {
            data.remove("");
            data.addAll(photos);
            // The slot comes back only while the group is below its max. With a max of 5 and
            // ["a","b",""], adding three photos gives five entries and no slot.
            if (data.size() < adapter.getMaxCount()) {
                data.add("");
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Saves the watermarked groups for later stages and branches on avatars[0]. A remote first
     * entry means both images are already uploaded and avatars must hold at least two entries; a
     * local one means every entry is uploaded.
     */
    private void uploadPhotos(String[] avatars, List<List<String>> photoGroups) {
        pendingPhotoGroups = photoGroups;
        imageUploadModel = new OssUploader(mRootView.getActivity2());
        if (avatars[0].contains("http")) {
            // Joins the two remote addresses with one comma and no trailing comma, then moves on
            // to the avatar stage.
            imageUrls.append(avatars[0]).append(",").append(avatars[1]);
            String fileName = System.currentTimeMillis() + TelnemexApp.customerId + ".jpg";
            uploadAvatar(avatarPath, fileName);
        } else {
            // Starts every upload in one loop with the loop index i in each file name; uploadImage
            // counts the returns against avatars.length.
            for (int i = 0; i < avatars.length; i++) {
                String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                uploadImage(avatars[i], fileName, avatars.length);
            }
        }
    }

    /**
     * Uploads one image with type 11 and appends its URL plus a comma to imageUrls. The order in
     * imageUrls follows the order of the callbacks, not the order of the array.
     */
    private void uploadImage(String path, String fileName, int length) {
        imageUploadModel.uploadImage(path, fileName, 11, new UploadCallback<FeedsResourceBean>() {
            @Override
            public void onSuccess(FeedsResourceBean bean) {
                uploadedCount ++;
                String imageUrl = bean.imageUrl;
                imageUrls.append(imageUrl).append(",");
                // Only the callback that brings the count to length moves on. The counter is not
                // reset here, so it starts from its earlier value, which is 0 on a fresh
                // presenter.
                if(uploadedCount >= length) {
                    // With a local home photo, the avatar stage runs next and chains to the home
                    // photo itself. Otherwise uploadHomePhoto gets a blank or remote path, skips
                    // its own upload and starts the group stages.
                    if(!isBlank(homePhotoPath) && !homePhotoPath.contains("http")) {
                        String fileName = System.currentTimeMillis() + TelnemexApp.customerId + ".jpg";
                        uploadAvatar(avatarPath, fileName);
                    } else {
                        String fileName = System.currentTimeMillis() + TelnemexApp.customerId + ".jpg";
                        uploadHomePhoto(homePhotoPath, fileName);
                    }
                }
            }
            @Override
            public void onFailure(String path, String message) {
                mRootView.showMessage("图片上传失败" + path + message);
            }
        });
    }

    /**
     * Uploads a local avatar with type 3, then picks the next stage. A blank or remote path goes
     * straight to uploadHomePhoto and keeps any avatarUrl set by submitForm.
     */
    private void uploadAvatar(String path, String fileName) {
        if (!isBlank(path) && !path.contains("http")) {
            imageUploadModel.uploadImage(path, fileName, 3, new UploadCallback<FeedsResourceBean>() {
                @Override
                public void onSuccess(FeedsResourceBean bean) {
                    AvLog.log("专家头像上传成功");
                    avatarUrl = bean.imageUrl;
                    // After the avatar, the home photo comes next if it is local; otherwise the
                    // chain goes to the first non-empty group among qualification, license and
                    // other, or submits when all three are empty.
                    if(!isBlank(homePhotoPath) && !homePhotoPath.contains("http")) {
                        String fileName = System.currentTimeMillis() + TelnemexApp.customerId + ".jpg";
                        uploadHomePhoto(homePhotoPath, fileName);
                    } else {
                        List<String> qualificationPhotos = pendingPhotoGroups.get(0);
                        if (qualificationPhotos != null && qualificationPhotos.size() > 0) {
                            for (int i = 0; i < qualificationPhotos.size(); i++) {
                                String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                                uploadQualificationPhotos(qualificationPhotos.get(i), fileName, qualificationPhotos.size());
                            }
                        } else {
                            List<String> licensePhotos = pendingPhotoGroups.get(1);
                            if(licensePhotos.size() > 0) {
                                for (int i = 0; i < licensePhotos.size(); i++) {
                                    String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                                    uploadLicensePhotos(licensePhotos.get(i), fileName, licensePhotos.size());
                                }
                            } else {
                                List<String> certPhotos = pendingPhotoGroups.get(2);
                                if (certPhotos.size() > 0) {
                                    for (int i = 0; i < certPhotos.size(); i++) {
                                        String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                                        uploadOtherCertPhotos(certPhotos.get(i), fileName, certPhotos.size());
                                    }
                                } else {
                                    submitSpecialist();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String path, String message) {

                }
            });
        } else {
            // Rebuilds the name without an index because only one file follows.
            fileName = System.currentTimeMillis() + TelnemexApp.customerId + ".jpg";
            uploadHomePhoto(homePhotoPath, fileName);
        }

    }

    /**
     * Uploads a local home photo with type 2, stores its URL in homePhotoUrl, then starts the
     * first non-empty group or submits. A blank or remote path runs the same group choice at once,
     * without an upload.
     */
    private void uploadHomePhoto(String path, String fileName) {
        if(!isBlank(path) && !path.contains("http")) {
            imageUploadModel.uploadImage(path, fileName, 2, new UploadCallback<FeedsResourceBean>() {
                @Override
                public void onSuccess(FeedsResourceBean bean) {
                    homePhotoUrl = bean.imageUrl;
                    List<String> qualificationPhotos = pendingPhotoGroups.get(0);
                    if (qualificationPhotos.size() > 0) {
                        for (int i = 0; i < qualificationPhotos.size(); i++) {
                            String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                            uploadQualificationPhotos(qualificationPhotos.get(i), fileName, qualificationPhotos.size());
                        }
                    } else {
                        List<String> licensePhotos = pendingPhotoGroups.get(1);
                        if(licensePhotos != null && licensePhotos.size() > 0) {
                            for (int i = 0; i < licensePhotos.size(); i++) {
                                String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                                uploadLicensePhotos(licensePhotos.get(i), fileName, licensePhotos.size());
                            }
                        } else {
                            List<String> certPhotos = pendingPhotoGroups.get(2);
                            if (certPhotos.size() > 0) {
                                for (int i = 0; i < certPhotos.size(); i++) {
                                    String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                                    uploadOtherCertPhotos(certPhotos.get(i), fileName, certPhotos.size());
                                }
                            } else {
                                submitSpecialist();
                            }
                        }
                    }
                
                }

                @Override
                public void onFailure(String path, String message) {

                }
            });
        } else {
            // Uses the same group order as after a successful upload and reuses the fileName
            // parameter for each new name.
            List<String> qualificationPhotos = pendingPhotoGroups.get(0);
            if (qualificationPhotos.size() > 0) {
                for (int i = 0; i < qualificationPhotos.size(); i++) {
                    fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                    uploadQualificationPhotos(qualificationPhotos.get(i), fileName, qualificationPhotos.size());
                }
            } else {
                List<String> licensePhotos = pendingPhotoGroups.get(1);
                if(licensePhotos.size() > 0) {
                    for (int i = 0; i < licensePhotos.size(); i++) {
                        fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                        uploadLicensePhotos(licensePhotos.get(i), fileName, licensePhotos.size());
                    }
                } else {
                    List<String> certPhotos = pendingPhotoGroups.get(2);
                    if (certPhotos.size() > 0) {
                        for (int i = 0; i < certPhotos.size(); i++) {
                            fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                            uploadOtherCertPhotos(certPhotos.get(i), fileName, certPhotos.size());
                        }
                    } else {
                        submitSpecialist();
                    }
                }
            }
        }

    }


    /**
     * 此处首先是上传资质证书的图片
     */
    private void uploadQualificationPhotos(String path, String fileName, int length) {
        // Uploads one qualification photo with type 8. Each call in the launch loop resets the
        // shared counter, so counting up to length relies on every call of the loop running before
        // any success callback increments it.
        uploadedCount = 0;
        imageUploadModel.uploadImage(path, fileName, 8, new UploadCallback<FeedsResourceBean>() {
            @Override
            public void onSuccess(FeedsResourceBean bean) {
                uploadedCount ++;
                String imageUrl = bean.imageUrl;
                qualificationUrls.append(imageUrl).append(",");
                // When every qualification photo has returned, the chain goes on to the license
                // photos, or to the other photos if there are none, or submits.
                if(uploadedCount >= length) {
                    AvLog.log("资质图片上传成功");
                    List<String> licensePhotos = pendingPhotoGroups.get(1);
                    if(licensePhotos.size() > 0) {
                        for (int i = 0; i < licensePhotos.size(); i++) {
                            String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                            uploadLicensePhotos(licensePhotos.get(i), fileName, licensePhotos.size());
                        }
                    } else {
                        List<String> certPhotos = pendingPhotoGroups.get(2);
                        if (certPhotos.size() > 0) {
                            for (int i = 0; i < certPhotos.size(); i++) {
                                String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                                uploadOtherCertPhotos(certPhotos.get(i), fileName, certPhotos.size());
                            }
                        } else {
                            submitSpecialist();
                        }
                    }
                }
            }
            @Override
            public void onFailure(String path, String message) {

            }
        });
    }

    /**
     * 与在职证明图片
     */
    private void uploadLicensePhotos(String path, String fileName, int length) {
        // Type 9 upload of one license photo, with the same counter reset and counting rule as
        // uploadQualificationPhotos.
        uploadedCount = 0;
        imageUploadModel.uploadImage(path, fileName, 9, new UploadCallback<FeedsResourceBean>() {
            @Override
            public void onSuccess(FeedsResourceBean bean) {
                uploadedCount ++;
                String imageUrl = bean.imageUrl;
                licenseUrls.append(imageUrl).append(",");
                // The last license callback goes on to the other group, or submits when that group
                // is empty.
                if(uploadedCount >= length) {
                    AvLog.log("身份证图片上传成功");
                    List<String> certPhotos = pendingPhotoGroups.get(2);
                    if (certPhotos.size() > 0) {
                        for (int i = 0; i < certPhotos.size(); i++) {
                            String fileName = System.currentTimeMillis() + TelnemexApp.customerId + i + ".jpg";
                            uploadOtherCertPhotos(certPhotos.get(i), fileName, certPhotos.size());
                        }
                    } else {
                        submitSpecialist();
                    }
                }
            }
            @Override
            public void onFailure(String path, String message) {

            }
        });
    }
    /**
     * 上传其他证明图片
     */
    private void uploadOtherCertPhotos(String path, String fileName, int length) {
        // Type 10 upload for the last group; when the count reaches length, the chain ends in
        // submitSpecialist.
        uploadedCount = 0;
        String objectKey = "livegle-picture/test/" + fileName;
        AvLog.log("上传的图片文件路径为：" + path);
        imageUploadModel.uploadImage(path, fileName, 10, new UploadCallback<FeedsResourceBean>() {
            @Override
            public void onSuccess(FeedsResourceBean bean) {
                uploadedCount ++;
                String imageUrl = bean.imageUrl;
                otherCertUrls.append(imageUrl).append(",");
                if(uploadedCount >= length) {
                    AvLog.log("图片全部上传成功");
                    submitSpecialist();
                }

            }
            @Override
            public void onFailure(String path, String message) {

            }
        });
    }

    /**
     * Trims the group URL lists, then sends all stored fields and URLs through the model with
     * RxTransformers.ioToMain. Errors go to the injected handler through ErrorHandleSubscriber.
     */
    private void submitSpecialist() {
        joinPhotoUrls();
        mModel.submitSpecialistData(name, title, coverImage, imageUrls.toString(), avatarUrl,
            homePhotoUrl, contact, residenceCity, currentCity, industry, industryExperience,
                organization, position, expertise, successCase, education,
                selfIntroduction, remark, qualificationImages, licenseImages, otherCertImages)
            .compose(RxTransformers.ioToMain())
            .subscribeWith(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(@NonNull Object specialist) {
                    // The emitted value is cast to BaseJson, so the model has to emit one.
                    BaseJson<Object> baseJson = (BaseJson<Object>) specialist;
                    mRootView.hideLoading();
                    if(baseJson.isSuccess()) {
                        mRootView.showToast("专家资料提交成功，我们会在三个工作日内完成审核。");
                        // Posts true under the tag "on_refresh_findmyinfo" to subscribers of that
                        // tag, then closes the view.
                        EventBus.getDefault().post(true, "on_refresh_findmyinfo");
                        mRootView.killMyself();
                    } else {
                        mRootView.showMessage(baseJson.message);
                    }
                }
            });
    }

    /**
     * Turns the three group builders into strings and drops one trailing comma from each, so
     * "u1,u2," becomes "u1,u2" and an empty builder gives an empty string. imageUrls is not
     * changed here.
     */
    private void joinPhotoUrls() {
        qualificationImages = qualificationUrls.toString();
        licenseImages = licenseUrls.toString();
        otherCertImages = otherCertUrls.toString();
        if(qualificationImages.endsWith(",")) {
            qualificationImages = qualificationImages.substring(0, qualificationImages.length() - 1);
        }
        if(licenseImages.endsWith(",")) {
            licenseImages = licenseImages.substring(0, licenseImages.length() - 1);
        }
        if(otherCertImages.endsWith(",")) {
            otherCertImages = otherCertImages.substring(0, otherCertImages.length() - 1);
        }

    }
}
