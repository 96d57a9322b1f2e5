/*
 * Lazily creates one S3 client and one transfer utility per process, authenticated through a
 * Cognito identity pool, and turns finished transfers into object URLs. getTransferUtility must
 * run before getUri, because until then the client fields are null and getUri returns null.
 * buildKey does not depend on either and produces unique object keys grouped by date.
 */
package com.pribevia.work.benefitlife.override.helper.aws;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

import java.util.UUID;

/**
 * S3 上传: 传输工具与上传后的访问地址
 */
public final class AWSHelper {
    // 身份池 (由发布配置提供)
    private static final String IDENTITY_POOL_ID = "YOUR_AWS_IDENTITY_POOL_ID";
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile AWSHelper mInstance;

    private AmazonS3Client mS3Client;
    private TransferUtility mTransferUtility;

    private AWSHelper() {
    }

    public static AWSHelper getInstance() {
        if (mInstance == null) {
            synchronized (AWSHelper.class) {
                if (mInstance == null) {
                    mInstance = new AWSHelper();
                }
            }
        }
        return mInstance;
    }

    public synchronized TransferUtility getTransferUtility(Context context) {
        if (mTransferUtility == null) {
            // The application context is used so the client never holds on to an activity passed
            // in by the caller.
            Context app = context.getApplicationContext();
            mS3Client = new AmazonS3Client(new CognitoCachingCredentialsProvider(app, IDENTITY_POOL_ID, Regions.DEFAULT_REGION));
            mTransferUtility = new TransferUtility(mS3Client, app);
        }
        return mTransferUtility;
    }

    /**
     * 上传文件的 key: 日期目录 + 唯一前缀 + 文件名
     */
    public static String buildKey(String fileName) {
        // Example: photo.jpg becomes <yyyyMMdd>/<32 hex chars>_photo.jpg. The random UUID with its
        // dashes removed keeps uploads with the same file name from overwriting each other.
        return StringHandler.format("%s/%s_%s", StringHandler.formatDate("yyyyMMdd", System.currentTimeMillis()),
                UUID.randomUUID().toString().replace("-", ""), fileName);
    }

    /**
     * 上传完成后的访问地址
     *
     * @param transferId 传输 id
     * @param bucket     存储桶
     */
    public String getUri(int transferId, String bucket) {
        try {
            if (mTransferUtility != null && mS3Client != null) {
                // The key is read back from the transfer record, so the URL points at what was
                // actually uploaded. An unknown transfer id gives a null observer and a null
                // result.
                TransferObserver observer = mTransferUtility.getTransferById(transferId);
                if (observer != null) {
                    return mS3Client.getResourceUrl(bucket, observer.getKey());
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }
}
