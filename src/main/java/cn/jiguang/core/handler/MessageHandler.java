/*
 * Routes messages arriving on a given Looper's thread to a CoreService and to shared singletons
 * such as DataManager. Each message's data bundle is checked for a tag. An empty tag, or one equal
 * to CoreConfig.coreTag, sends msg.what through a switch covering initialization, config
 * reporting, connection checks, enabling, request lifecycle callbacks and data transfer. Any other
 * tag hands the bundle to RequestSender. Some codes post delayed follow-up messages back to this
 * same handler, and every exception is caught so the looper keeps running.
 */
package cn.jiguang.core.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.jiguang.analytics.report.ConfigReporter;
import cn.jiguang.core.CoreConfig;
import cn.jiguang.core.dispatch.ActionSender;
import cn.jiguang.core.dispatch.RequestSender;
import cn.jiguang.core.dispatch.ServiceManager;
import cn.jiguang.log.Logger;
import cn.jiguang.util.AppInitializer;
import cn.jiguang.util.StringUtils;

final class MessageHandler extends Handler {

    /**
     * Built once at class load. handleMessage reads entries by fixed index, so reordering the
     * array changes which log text or bundle key each case uses.
     */
    private static final String[] STRINGS;

    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
        };
        // Entries are replaced in place, so STRINGS only ever holds transformed values.
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] = decode(encoded[i]);
        }
        STRINGS = encoded;
    }

    /**
     * Set once by the constructor. Its context, listener and handler methods are what most switch
     * cases act on.
     */
    final CoreService service;

    /**
     * The looper passed here decides which thread runs handleMessage.
     */
    public MessageHandler(CoreService service, android.os.Looper looper) {
        super(looper);
        this.service = service;
    }

    // Reverses the XOR applied to the constant strings.
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles by position modulo 5. For example, indexes 0 and 5 use 18, and index
            // 7 uses 23 because 7 % 5 is 2. XOR with the same key twice gives back the input, so
            // the transform is its own inverse.
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 81;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 102;
                    break;
                default:
                    key = 50;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the pooled instance for equal text.
        return new String(chars).intern();
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Logger.verbose(STRINGS[0], STRINGS[7] + msg.toString());
        try {
            Bundle data = msg.getData();
            String tag_bundle = "";
            // With no bundle the tag stays empty, which routes the message to the local switch
            // below.
            if (data != null) {
                tag_bundle = data.getString(STRINGS[11]);
            }
            // Only an empty or matching tag is handled locally; every other tag falls through to
            // the RequestSender branch.
            if (StringUtils.isEmpty(tag_bundle) || tag_bundle.equals(CoreConfig.coreTag)) {
                switch (msg.what) {
                    case 1001:
                        Logger.info(STRINGS[0], STRINGS[10]);
                        AppInitializer.initialize(service.context.getApplicationContext());
                        ActionSender.send(service.context, CoreActions.INIT);
                        break;
                    case 1002:
                        ConfigReporter.report(service.context);
                        break;
                    case 1003:
                        service.checkConnection();
                        break;
                    case 1004:
                        service.setEnabled(true);
                        break;
                    case 1005:
                        service.setEnabled(false);
                        break;
                    case 1006:
                        // Cancelling both pending 1011 and 1010 before rescheduling means repeated
                        // 1006 messages keep pushing the check back. Two 1006 messages one second
                        // apart yield a single 1011, four seconds after the first.
                        removeMessages(1011);
                        removeMessages(1010);
                        sendEmptyMessageDelayed(1011, 3 * 1000);
                        break;
                    case 1007:
                        // These posts are not deduplicated, so two 1007 messages produce two 1010
                        // triggers unless a 1006 cancels them.
                        sendEmptyMessageDelayed(1010, 200);
                        break;
                    case 1010:
                        // Without a listener the trigger is silently dropped.
                        if (service.listener != null) {
                            service.listener.onTrigger();
                        }
                        break;
                    case 1011:
                        service.handleDelayedCheck();
                        break;
                    case 1022:
                        service.handleRefresh();
                        break;
                    case 1031:
                        AppInitializer.initialize(service.context.getApplicationContext());
                        break;
                    case 1032:
                        ServiceManager.getInstance().init(service.context);
                        break;
                    case 7301:
                        // The long is read under the same key for 7301, 7303, 7304, 7306 and 7402.
                        // Bundle.getLong returns 0 when that key is absent.
                        service.handleRequestStart(msg.getData().getLong(STRINGS[12]));
                        break;
                    case 7303:
                        service.handleRequestSuccess(msg.getData().getLong(STRINGS[12]));
                        break;
                    case 7304:
                        service.handleRequestTimeout(msg.getData().getLong(STRINGS[12]));
                        break;
                    case 7306:
                        // The message's arg2 is passed through alongside the long from the bundle.
                        service.handleRequestFailure(msg.getData().getLong(STRINGS[12]), msg.arg2);
                        break;
                    case 7307:
                        // Resets the shared static flag to false; being an AtomicBoolean, the
                        // change is visible to other threads reading it.
                        AtomicBoolean limit = SendLimiter.limited;
                        limit.set(false);
                        break;
                    case 7401:
                        Bundle params = msg.getData();
                        // A missing bundle is logged and the case ends without calling
                        // DataManager.
                        if (params == null) {
                            Logger.error(STRINGS[0], STRINGS[5]);
                            break;
                        }
                        int connType = params.getInt(STRINGS[2]);
                        byte[] dataArray = params.getByteArray(STRINGS[4]);
                        String receiveTag = params.getString(STRINGS[14]);
                        DataManager.getInstance().onDataReceived(dataArray, receiveTag, connType);
                        break;
                    case 7402:
                        Bundle bundle1 = msg.getData();
                        if (bundle1 == null) {
                            Logger.error(STRINGS[0], STRINGS[1]);
                            break;
                        }
                        String sendTag = bundle1.getString(STRINGS[14]);
                        // This reads from msg.getData() again rather than bundle1, and msg.obj is
                        // forwarded unchecked.
                        DataManager.getInstance().onDataSent(msg.getData().getLong(STRINGS[12]), sendTag, msg.obj);
                        break;
                    case 7403:
                        if (msg.obj != null) {
                            // Only a PendingRequest is accepted. Null and wrong-type objects each
                            // log their own warning and are otherwise ignored.
                            if (msg.obj instanceof PendingRequest) {
                                DataManager.getInstance().remove((PendingRequest) msg.obj);
                            } else {
                                Logger.warn(STRINGS[0], STRINGS[13]);
                            }
                        } else {
                            Logger.warn(STRINGS[0], STRINGS[6]);
                        }
                        break;
                    case 7404:
                        if (msg.obj != null) {
                            // This uses the same type check as 7403, but hands the request to
                            // DataManager.send instead of remove.
                            if (msg.obj instanceof PendingRequest) {
                                DataManager.getInstance().send((PendingRequest) msg.obj);
                            } else {
                                Logger.warn(STRINGS[0], STRINGS[9]);
                            }
                        } else {
                            Logger.warn(STRINGS[0], STRINGS[8]);
                        }
                        break;
                    default:
                        // Unknown codes are only logged, with the code appended.
                        Logger.warn(STRINGS[0], STRINGS[3] + msg.what);
                        break;
                }
            } else {
                // prepare runs before every dispatch, so each forwarded bundle goes out after that
                // setup step.
                RequestSender.prepare();
                RequestSender.dispatch(service.context, tag_bundle, data);
            }
        } catch (Exception e) {
            // Errors while handling a message are ignored.
        }
    }

}
