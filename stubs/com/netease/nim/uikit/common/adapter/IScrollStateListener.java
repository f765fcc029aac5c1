// Stand-in for NIM UIKit's IScrollStateListener.
package com.netease.nim.uikit.common.adapter;

public interface IScrollStateListener {
    void onImmutable();

    void reclaim();
}
