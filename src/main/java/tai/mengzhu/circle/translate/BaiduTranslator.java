/*
 * Translates a word by sending the query, both language codes, an app id, a salt and an MD5
 * signature as a GET request, then parsing the JSON reply. The result reaches the caller only
 * through TranslateCallback. Error replies and parse failures call onSuccess with an empty string,
 * while a network failure calls onFailure.
 */
package tai.mengzhu.circle.translate;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import org.json.JSONObject;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;

public class BaiduTranslator {

    public static void translate(LifecycleOwner activity, String word, String oldLanguage, String translateLanguage, TranslateCallback callback) {
        // The current time in milliseconds is used as the salt and is also part of the signature.
        String salt = String.valueOf(System.currentTimeMillis());
        // sign = MD5(appid + query + salt + secret key)
        RxHttp request = RxHttp.get("http://api.fanyi.baidu.com/api/trans/vip/translate")
                .add("q", word).add("from", oldLanguage)
                .add("to", translateLanguage).add("appid", "YOUR_APP_ID")
                .add("salt", salt)
                .add("sign", Md5Utils.md5("YOUR_APP_ID" + word + salt + "YOUR_SECRET_KEY"));
        // The request is tied to the owner's lifecycle and answered on the main thread.
        request.asString().to(RxLife.toMain(activity)).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String result) {
                // With a null callback the reply is read but nothing is parsed or reported.
                if (callback != null) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // Both key checks run in turn, since this branch does not return.
                        if (resultObject.has("error_code")) {
                            String error_msg = resultObject.getString("error_msg");
                            System.out.println(error_msg);
                            callback.onSuccess("");
                        }
                        if (resultObject.has("trans_result")) {
                            // Only the first element of trans_result is used, and its dst field is
                            // the translated text.
                            JSONObject object = resultObject.getJSONArray("trans_result").getJSONObject(0);
                            callback.onSuccess(object.getString("dst"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onSuccess("");
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Only transport or stream errors reach this method.
                if (callback != null) callback.onFailure("request error");
            }
        });
    }

}
