/*
 * Handles broadcasts that carry a long sequence number and an int error code, both read from
 * intent extras. For a valid sequence it looks up an object of type cn.jpush.android.api.a keyed
 * by that sequence, calls f.a().b with the sequence, and passes the object's a and b fields to the
 * TagAliasCallback held in its c field. The result code depends on the action: one action gets a
 * fixed code, any other gets the error value from the intent. Logging uses entries of the static
 * table s, which is filled once when the class loads.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.TagAliasCallback;

public class TagAliasReceiver extends BroadcastReceiver {

    public TagAliasReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is only logged, so no lookup and no final call on f.a() take place.
        if (intent == null) {
            cn.jpush.android.d.f.h(s[5], s[8]);
            return;
        }
        // A missing sequence extra gives -1, which the check below treats as invalid; a missing
        // error extra gives 0.
        long tmpSequence = intent.getLongExtra(s[4], -1);
        int tmpTagError = intent.getIntExtra(s[10], 0);

        // For sequence -1 only a log line is written, and the f.a().b(context) call at the end is
        // skipped as well.
        if (tmpSequence == -1) {
            cn.jpush.android.d.f.g(s[5], s[1]);
        } else {
            cn.jpush.android.d.f.a(s[5],
                    new StringBuilder(s[7]).append(tmpSequence).append(s[6]).append(String.valueOf(f.a().b())).toString());

            // For the action held in s[2] the callback gets the fixed code
            // cn.jpush.android.api.b.b, not the intent's error value.
            if (s[2].equals(intent.getAction())) {
                cn.jpush.android.d.f.a(s[5], new StringBuilder(s[3]).append(tmpSequence).toString());

                cn.jpush.android.api.a tmpAliasResult = f.a().a(tmpSequence);
                if (null != tmpAliasResult) {
                    TagAliasCallback tmpCallBack = tmpAliasResult.c;
                    // This call runs before gotResult, so it happens even when the callback field
                    // is null or the callback throws.
                    f.a().b(tmpSequence);

                    if (null != tmpCallBack) {
                        tmpCallBack.gotResult(cn.jpush.android.api.b.b, tmpAliasResult.a, tmpAliasResult.b);
                    }
                } else {
                    cn.jpush.android.d.f.g(s[5], new StringBuilder(s[0]).append(tmpSequence).toString());
                }
            } else {
                cn.jpush.android.d.f.a(s[5],
                        new StringBuilder(s[9]).append(
                                tmpTagError).append(s[7]).append(
                                tmpSequence).toString());

                cn.jpush.android.api.a tmpAliasResult = f.a().a(tmpSequence);

                if (tmpAliasResult != null) {
                    TagAliasCallback tmpCallBack = tmpAliasResult.c;
                    f.a().b(tmpSequence);

                    if (null != tmpCallBack) {
                        // The error value from the intent, 0 when the extra is absent, is passed
                        // on unchanged.
                        tmpCallBack.gotResult(tmpTagError, tmpAliasResult.a, tmpAliasResult.b);
                    }
                } else {
                    cn.jpush.android.d.f.g(s[5], new StringBuilder(s[0]).append(tmpSequence).toString());
                }
            }
            // Runs for every valid sequence in both branches, including the case where no object
            // was found for it.
            f.a().b(context);

        }
    }
    /**
     * Read only by onReceive: s[5] is the log tag, s[4] and s[10] are the extra keys, s[2] is the
     * action compared, and the rest are message pieces.
     */
    private static final String[] s;
    static {
        // Fills the string table; every character is XOR-decoded with a five-key cycle.
        String[] tmp = new String[11];
        String dec = "";
        // Starting at -1 sends the first pass to the default case, which stores tmp[0] and sets
        // idx to 1. Each case n then stores tmp[n + 1], and case 9 stores tmp[10] and leaves the
        // loop, so all 11 slots are filled.
        int offset = -1;
        int idx = 0;
        decode:
        while (true) {
            char[] data = dec.toCharArray();
            int n = data.length;
            for (int i = 0; n > i; ++i) {
                switch (i % 5) {
                    case 0:
                        data[i] = (char) (data[i] ^ 'H');
                        break;
                    case 1:
                        data[i] = (char) (data[i] ^ 5);
                        break;
                    case 2:
                        data[i] = (char) (data[i] ^ 45);
                        break;
                    case 3:
                        data[i] = (char) (data[i] ^ 46);
                        break;
                    default:
                        data[i] = (char) (data[i] ^ '>');
                }
            }
            // Interned, so equal table entries share one instance.
            dec = new String(data).intern();
            switch (offset) {
                case 0: tmp[idx] = dec; dec = ""; offset = 1; idx = 2; continue;
                case 1: tmp[idx] = dec; dec = ""; offset = 2; idx = 3; continue;
                case 2: tmp[idx] = dec; dec = ""; offset = 3; idx = 4; continue;
                case 3: tmp[idx] = dec; dec = ""; offset = 4; idx = 5; continue;
                case 4: tmp[idx] = dec; dec = ""; offset = 5; idx = 6; continue;
                case 5: tmp[idx] = dec; dec = ""; offset = 6; idx = 7; continue;
                case 6: tmp[idx] = dec; dec = ""; offset = 7; idx = 8; continue;
                case 7: tmp[idx] = dec; dec = ""; offset = 8; idx = 9; continue;
                case 8: tmp[idx] = dec; dec = ""; offset = 9; idx = 10; continue;
                case 9: tmp[idx] = dec; break decode;
                default: tmp[idx] = dec; dec = ""; offset = 0; idx = 1; continue;
            }
        }
        s = tmp;
    }
}
