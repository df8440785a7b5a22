/*
 * Checks that buildPayParams fills a RequestParams with the game, channel and app ids from the
 * multiconfig asset, the saved uid and the amount. It also checks that the signature uses the key
 * given to ConfigLoader.
 */
package com.braveren.android.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.http.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParamsSignerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void payParamsCarryTheChannelSettingsSignedWithTheGamesKey() throws Exception {
        // The asset has not been added yet, so loading it gives null.
        assertNull(ParamsSigner.loadProperties(context, "multiconfig"));
        TestSupport.addAssets(context, "multiconfig", "usesdk=3\nappid=2882\ngameId=77\n");
        // These calls come after the asset is added, so they read its values.
        ConfigLoader.loadConfig(context, "GAMEKEY");
        ParamsSigner.prepare(context);
        ConfigLoader.saveUid(context, 10001);

        RequestParams p = ParamsSigner.buildPayParams(context, new RequestParams(), "s1", "alipay", 6f, "role", "ord", "ext");
        assertEquals("77", p.get("gameid"));
        assertEquals("3", p.get("channel"));
        assertEquals("2882", p.get("appid"));
        assertEquals("10001", p.get("uid"));
        assertEquals("6.0", p.get("money"));
        // Worked example: the sign is the MD5 of gameid 77, channel 3 and appid 2882 joined as
        // "7732882", then the time parameter, then GAMEKEY.
        assertEquals(Md5Util.md5("7732882" + p.get("time") + "GAMEKEY"), p.get("sign"));
    }
}
