/*
 * Picks a decoder per request: recognised video URIs get a thumbnail at the target size, while all
 * others, including null or empty URIs, use the library's base decoder.
 */
package com.gartetro.keep.commonui.uilib;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.gartetro.keep.commonui.utils.MediaInfoUtils;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import java.io.IOException;

/**
 * SmartImageDecoder 会根据Uri的类型，执行不同的decode方法。
 * 如果是keepVideo，则调用createVideoThumbnail方法从视频url中提取thumbnail。
 * 如果是普通图片，则调用 BaseImageDecoder.decode 进行解码
 */
public class SmartImageDecoder implements ImageDecoder {
    /**
     * Built with logging off and reused for every non-video request.
     */
    ImageDecoder baseImageDecoder = new BaseImageDecoder(false);

    @Override
    public Bitmap decode(ImageDecodingInfo imageDecodingInfo) throws IOException {
        String uri = imageDecodingInfo.getImageUri();
        // Skipping empty URIs keeps null away from Uri.parse.
        if(!TextUtils.isEmpty(uri)) {
            Uri u = Uri.parse(uri);
            if (MediaInfoUtils.isKeepVideoUri(u)) {
                // Only the target width and height reach the thumbnail call.
                return MediaInfoUtils.createVideoThumbnail(u, imageDecodingInfo.getTargetSize().getWidth(), imageDecodingInfo.getTargetSize().getHeight());
            }
        }
        return baseImageDecoder.decode(imageDecodingInfo);
    }
}
