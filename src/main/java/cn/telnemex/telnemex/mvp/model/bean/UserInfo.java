/*
 * An empty Serializable class whose instances carry no data.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class UserInfo implements Serializable
{

}
