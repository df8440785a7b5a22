/* Stand-in for the 360 (Qihoo) pay SDK's screen (see com.qihoopay.insdk.matrix.Matrix), which the stand-in answers without showing. */
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
