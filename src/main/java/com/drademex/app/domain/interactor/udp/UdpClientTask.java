/*
 * Asks the positioning server for the visitor's position over UDP and delivers the parsed MyLocal,
 * or null, through onSuccess; this task never calls onError. The sending flag lets only one
 * request be in flight, and every overlapping run answers right away with a null position. close()
 * stops further requests and discards the reply of any request that is still in flight.
 */
package com.drademex.app.domain.interactor.udp;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.drademex.app.data.cache.pojo.MyLocal;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.net.udp.UdpHelper;
import com.drademex.app.domain.executor.ResponseValueAdapter;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.presentation.util.AndroidKit;
import com.google.gson.JsonParseException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 向定位服务器询问当前位置。A run while another is still waiting for its reply, or after close(), asks nothing;
 * no reply gives a Response without a location.
 */
public class UdpClientTask extends UseCase<UdpClientTask.Request, UdpClientTask.Response> {

    private final AtomicBoolean sending = new AtomicBoolean(false);
    private volatile boolean closed;
    private UdpHelper udpHelper;

    @Override
    protected void executeUseCase(Request requestValues) {
        // compareAndSet both tests the flag and claims it in one atomic step, so two threads
        // cannot both get past this point; the one that loses, or any run after close(), returns
        // an empty Response at once.
        if (closed || !sending.compareAndSet(false, true)) {
            getUseCaseCallback().onSuccess(new Response(null));
            return;
        }
        try {
            // Lazy creation needs no lock of its own, because only the thread holding the sending
            // flag can reach this line.
            if (udpHelper == null) {
                udpHelper = new UdpHelper((WifiManager) AndroidKit.getContext().getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE));
            }
            String reply = udpHelper.send(Request.MESSAGE);
            MyLocal local = null;
            // A reply that arrives after close() is dropped, as is a missing reply; either way the
            // callback still fires with a null position.
            if (reply != null && !closed) {
                try {
                    local = JsonSerializer.getInstance().getGson().fromJson(reply, MyLocal.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            getUseCaseCallback().onSuccess(new Response(local));
        } finally {
            // Released in finally, so an exception thrown by send still lets a later run ask
            // again.
            sending.set(false);
        }
    }

    /**
     * volatile publishes the flag to worker threads; a send already under way is not interrupted,
     * only its reply is ignored.
     */
    public void close() {
        closed = true;
    }

    public static final class Request implements UseCase.RequestValues {
        static final String MESSAGE = "location";
    }

    public static final class Response extends ResponseValueAdapter {
        private final MyLocal localPojo;

        public Response(MyLocal localPojo) {
            this.localPojo = localPojo;
        }

        public MyLocal getLocalPojo() {
            return localPojo;
        }
    }
}
