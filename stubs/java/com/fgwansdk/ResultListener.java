/* Stand-in for the 5g (FGwan) SDK's listener (see FGwan). */
package com.fgwansdk;

import android.os.Bundle;

public interface ResultListener {
    void onFailture(int code, String message);

    void onFinish(Bundle bundle);
}
