// Stand-in for the NIM SDK's ServerAddresses: custom server addresses (the in-process server has none).
package com.netease.nimlib.sdk;

public class ServerAddresses {
}
