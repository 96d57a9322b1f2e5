/*
 * Implements the password-change presenter. Field text is read trimmed, and the submission packs
 * the values into a parameter map and sends them as a form request to Config.REPWDURL through
 * NetRequest.
 */
package com.pribevia.work.benefitlife.repwd.present;

import android.widget.EditText;

import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

public class RePwdPresentImp implements RePwdPresent {


    @Override
    public String getData(EditText editText) {
        // Trimming drops leading and trailing whitespace, so a field holding only spaces yields an
        // empty string.
        return editText.getText().toString().trim();
    }

    @Override
    public void rePwd(String pwd, String repwd, String token, String move) {
        Map<String, String> params = new HashMap<>();
        params.put("", pwd);
        params.put("", repwd);
        params.put("", move);
        // The map built above is the whole form body. The outcome comes back through one of the
        // two CallBack methods below.
        NetRequest.getFormRequest(Config.REPWDURL, params, new NetRequest.CallBack() {
            @Override
            public void requestFailure(Throwable error) {

            }

            @Override
            public void requestSuccess(String response) throws Exception {

            }
        });
    }
}
