/*
 * Sends one text-analysis request through a QCloudClient and returns the parsed JSON reply.
 * analyze builds a new client from a fixed credential, method and region config on every call,
 * then picks one private helper by request.requestType. Each helper checks the NlpRequest fields
 * its action needs, puts them in a TreeMap, calls client.send with the action name and wraps the
 * reply string in a JsonObject. The result is null for a null request, type 0, an unknown type or
 * missing fields.
 */
package com.valbetec.sdkcollect.studyengine.analysis;

import android.text.TextUtils;

import com.valbetec.sdkcollect.qcloud.QCloudClient;
import com.valbetec.sdkcollect.qcloud.Utilities.Json.JsonObject;
import com.valbetec.sdkcollect.qcloud.config.QCloudHostConfig;

import java.util.TreeMap;

public class NlpAnalyzer {

    public static JsonObject analyze(final NlpRequest request) {
        // Type 0 means no request, so no client is built for it.
        if(null == request || request.requestType == 0)
            return null;

        String secretId = "YOUR_SECRET_ID";
        String secretKey = "YOUR_SECRET_KEY";
        String requestMethod = "POST";
        String defaultRegion = "gz";

        JsonObject finalJsonObject = null;
        // The TreeMap keeps the config keys in sorted order, and the key names go unchanged to the
        // QCloudClient constructor.
        TreeMap<String, Object> config = new TreeMap<>();
        config.put("SecretId", secretId);
        config.put("SecretKey", secretKey);
        config.put("RequestMethod", requestMethod);
        config.put("DefaultRegion", defaultRegion);
        // A fresh client and config are made on each analyze call, and nothing is cached between
        // requests.
        QCloudClient client = new QCloudClient(new QCloudHostConfig(), config);
        // Values 1 to 6 each select one action. Any other value falls to the empty default and
        // leaves the result null.
        switch (request.requestType)
        {
            case 1://ContentGrab
                finalJsonObject = fetchContent(client, request);
                break;
            case 2://TextSentiment
                finalJsonObject = fetchSentiment(client, request);
                break;
            case 3://TextClassify
                finalJsonObject = classifyText(client, request);
                break;
            case 4://TextKeywords
                finalJsonObject = extractKeywords(client, request);
                break;
            case 5://ContentTranscode
                finalJsonObject = transcodeContent(client, request);
                break;
            case 6://TextSensitivity
                finalJsonObject = checkSensitivity(client, request);
                break;
            default:
        }

        return finalJsonObject;
    }

    private static JsonObject fetchContent(QCloudClient client, NlpRequest request){
        // ContentGrab needs only the url. An empty or null url returns null without sending
        // anything.
        if(TextUtils.isEmpty(request.url)){
            return null;
        }
        JsonObject finalJsonObject = null;
        String rsp;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("url", request.url);
        // If send or the JSON parse throws, the exception is dropped and null is returned. If one
        // of the later get calls throws, the object that was already parsed is returned.
        try {
            rsp = client.send("ContentGrab", params);
            finalJsonObject = new JsonObject(rsp);
            String tt = "keys = " + finalJsonObject.keys().toString() +"\n\n"+
                        "codeDesc = " + finalJsonObject.get("codeDesc").toString() +"\n\n"+
                        "title = " + finalJsonObject.get("title").toString() +"\n\n"+
                        "content = " + finalJsonObject.get("content").toString() +"\n\n"+
                        "message = " + finalJsonObject.get("message").toString() +"\n\n"+
                        "code = " + finalJsonObject.get("code").toString();
        } catch (Exception e) {
        }
        return finalJsonObject;
    }

    private static JsonObject fetchSentiment(QCloudClient client, NlpRequest request){
        // Both the text and a non-zero sentimentType are required, and sentimentType is sent as
        // the type parameter.
        if(TextUtils.isEmpty(request.content) || request.sentimentType == 0){
            return null;
        }

        String rsp;
        JsonObject finalJsonObject = null;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("content", request.content);
        params.put("type", request.sentimentType);

        // Exceptions are handled as in fetchContent: a failure in send or in parsing yields null.
        try {
            rsp = client.send("TextSentiment", params);
            finalJsonObject = new JsonObject(rsp);
            finalJsonObject.keys().toString();
        } catch (Exception e) {
        }
        return finalJsonObject;
    }

    private static JsonObject classifyText(QCloudClient client, NlpRequest request){
        // TextClassify needs title, content and url all non-empty. If any one is missing, the
        // method returns null.
        if(TextUtils.isEmpty(request.title) || TextUtils.isEmpty(request.content) || TextUtils.isEmpty(request.url)){
            return null;
        }
        JsonObject finalJsonObject = null;
        String rsp;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("title", request.title);
        params.put("content", request.content);
        params.put("url", request.url);

        try {
            rsp = client.send("TextClassify", params);
            finalJsonObject = new JsonObject(rsp);
            finalJsonObject.keys().toString();
        } catch (Exception e) {
        }
        return finalJsonObject;
    }

    private static JsonObject extractKeywords(QCloudClient client, NlpRequest request){
        // TextKeywords needs channel in place of url, along with title and content.
        if(TextUtils.isEmpty(request.title) || TextUtils.isEmpty(request.content) || TextUtils.isEmpty(request.channel)){
            return null;
        }
        JsonObject finalJsonObject = null;
        String rsp;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("title", request.title);
        params.put("content", request.content);
        params.put("channel", request.channel);

        try {
            rsp = client.send("TextKeywords", params);
            finalJsonObject = new JsonObject(rsp);
            finalJsonObject.keys().toString();
        } catch (Exception e) {
        }
        return finalJsonObject;
    }

    private static JsonObject transcodeContent(QCloudClient client, NlpRequest request){
        if(TextUtils.isEmpty(request.url)){
            return null;
        }
        JsonObject finalJsonObject = null;
        String rsp;
        TreeMap<String, Object> params = new TreeMap<>();
        // to_html is always sent as 1, so the caller supplies only the url.
        params.put("to_html", 1);
        params.put("url", request.url);

        try {
            rsp = client.send("ContentTranscode", params);
            finalJsonObject = new JsonObject(rsp);
            finalJsonObject.keys().toString();
        } catch (Exception e) {
        }
        return finalJsonObject;
    }

    private static JsonObject checkSensitivity(QCloudClient client, NlpRequest request){
        // Shares sentimentType with TextSentiment as its type value, and also needs non-empty
        // content.
        if(request.sentimentType == 0 || TextUtils.isEmpty(request.content)){
            return null;
        }
        JsonObject finalJsonObject = null;
        String rsp;
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", request.sentimentType);
        params.put("content", request.content);

        try {
            rsp = client.send("TextSensitivity", params);
            finalJsonObject = new JsonObject(rsp);
            finalJsonObject.keys().toString();
        } catch (Exception e) {
        }
        return finalJsonObject;
    }

}
