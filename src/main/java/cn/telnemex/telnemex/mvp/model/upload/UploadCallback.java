/*
 * Result listener: either a success value of type T, or an error code and a message.
 */
package cn.telnemex.telnemex.mvp.model.upload;

public interface UploadCallback<T> {
    void onSuccess(T object);

    void onFailure(String errorCode, String errorMessage);
}
