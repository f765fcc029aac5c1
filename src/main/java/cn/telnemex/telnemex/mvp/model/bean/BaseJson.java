/*
 * Generic response wrapper in which data holds the payload of type T, next to a numeric code and
 * two message strings.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class BaseJson<T> implements Serializable {


    /**
     * code : 200
     * data : {"roomId":1,"token":"qwesafewir"}
     * message : null
     * result : 交易成功
     */

    public int code;
    public T data;
    public String message;
    public String result;

    /**
     * Judged by code alone: 0 is success and every nonzero code is failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }


}
