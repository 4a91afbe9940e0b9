/*
 * Shows a single full-screen image ad, counts down its display time, then closes. On creation it
 * checks the network and either finishes at once or starts AsyncImageTask. That task asks the ad
 * SDK proxy for ad info and downloads the first image element. It then posts IMAGE_FINISH to
 * mHandler, which starts a MyCount countdown. Each tick rewrites the label, and the finish sends
 * JUMP_OUT. AdSdk's adInterface, when set, is told of each outcome: no network, load success, load
 * failure and display finished.
 */
package com.letv.ad.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.ad.AdSdk;
import com.letv.ad.LetvAdUtils;
import com.letv.ad.PatchStatisticsUtil;
import com.letv.ad.R;
import com.letv.ads.AdSDKManagerProxy;
import com.letv.ads.bean.AdElementMime;
import com.letv.ads.bean.AdInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class AdShowActivity extends Activity {
	/**
	 * Message codes handled by mHandler: JUMP_OUT closes the activity, IMAGE_FINISH starts the
	 * countdown, and UPDATE_TIMER writes the fixed one-second label.
	 */
	private static final int JUMP_OUT = 1;
	private static final int IMAGE_FINISH = 2;
	private static final int UPDATE_TIMER = 3;
	
	private ImageView iv_ad_image;
	private TextView tv_ad_image;
	/**
	 * Display time in milliseconds, set from the chosen ad element's duration in onPostExecute and
	 * raised to at least MIN_TIME before the countdown starts.
	 */
	private long delayTime = 0;
	private int MIN_TIME = 3000;
	
    protected MyCount time_counter;
	private AsyncImageTask asyncImageTask;
	
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// Drops messages that arrive once the activity is finishing, such as a delayed
			// UPDATE_TIMER posted by the last tick.
			if (AdShowActivity.this == null || AdShowActivity.this.isFinishing()) {
				return;
			}
			
			switch (msg.what) {
			case JUMP_OUT:
				Log.i("AdShowActivity", "========JUMP_OUT========");
				AdShowActivity.this.finish();
				break;
			case IMAGE_FINISH:
				Log.i("AdShowActivity", "========IMAGE_FINISH========");
				// For example, a duration of 2 gives 2000 ms, which is raised to 3000, while a
				// duration of 5 keeps 5000; the timer then ticks every 1000 ms.
				if (delayTime < MIN_TIME) {
					delayTime = MIN_TIME;
				}
		        time_counter	= new MyCount(delayTime, 1000);
		        time_counter.start();
				break;
			case UPDATE_TIMER:
				// Posted only from onTick, one second after the tick that shows 2s, so the label
				// steps to 1s before onFinish writes 0s.
				String advert_information = "广告剩余时间:1s";
				SpannableString countdownString;
				// The text before the number is seven characters long, so index 7 is the first
				// digit and length-1 stops before the trailing "s"; only the number is coloured
				// red.
				countdownString = getSpannableString(advert_information, 7, advert_information.length()-1);
				tv_ad_image.setVisibility(View.VISIBLE);
				if(countdownString!=null) {
					tv_ad_image.setText(countdownString);
				} else {
					tv_ad_image.setText(advert_information);
				}
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * 自定义倒计时
	 */
	class MyCount extends CountDownTimer {     

	  /**
	   * 
	   * @param millisInFuture 表示以毫秒为单位 倒计时的总数
	   * 
	   * 例如 millisInFuture=1000 表示1秒
	   * 
	   * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
	   * 
	   * 例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
	   * 
	   */
	  
	  public MyCount(long millisInFuture, long countDownInterval) {
	   super(millisInFuture, countDownInterval);
	  }
	  
	   
	/**
	  * 倒计时完成时被调用
	  */
	@Override
	  public void onFinish() {
	  // Runs on the thread that created the timer, so the JUMP_OUT queued below is handled after
	  // this method returns, and loadImageFinished fires while the activity is still open.
	  String advert_information = "广告剩余时间:0s";
		  SpannableString countdownString;
			countdownString = getSpannableString(advert_information, 7, advert_information.length()-1);
			tv_ad_image.setVisibility(View.VISIBLE);
			if(countdownString!=null) {
				tv_ad_image.setText(countdownString);
			} else {
				tv_ad_image.setText(advert_information);
			}
	   mHandler.sendEmptyMessage(JUMP_OUT);
	   
	   if(AdSdk.getInstance(AdShowActivity.this).adInterface!=null){
			AdSdk.getInstance(AdShowActivity.this).adInterface.loadImageFinished();
		}
	}
	  
	/**
	  * 在倒计时过程中回调
	  *  
	  * @param millisUntilFinished 剩余时间（毫秒）
	  */ 
	@Override
	public void onTick(long millisUntilFinished) {
		// Adds 5 ms so values just under a whole second round up under integer division; for
		// example, 2998 becomes 3003 and shows "3s" rather than "2s".
		millisUntilFinished = millisUntilFinished+5;
		Log.i("AdShowActivity", "millisUntilFinished:"+millisUntilFinished);
		String advert_information = "广告剩余时间:"+millisUntilFinished / 1000+"s";
		SpannableString countdownString;
		countdownString = getSpannableString(advert_information, 7, advert_information.length()-1);
		tv_ad_image.setVisibility(View.VISIBLE);
		if(countdownString!=null) {
			tv_ad_image.setText(countdownString);
		} else {
			tv_ad_image.setText(advert_information);
		}
		// Fires on the tick that shows 2s and schedules the 1s label one interval later.
		if((millisUntilFinished / 1000) == 2) {
			mHandler.sendEmptyMessageDelayed(UPDATE_TIMER, 1000);
		}
	}
  }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_image_show);
		
		iv_ad_image = (ImageView) findViewById(R.id.iv_ad_image);
		tv_ad_image = (TextView) findViewById(R.id.tv_ad_image);
		if (LetvAdUtils.isAccessNetwork(AdShowActivity.this)) {
			asyncImageTask = new AsyncImageTask(iv_ad_image);
			asyncImageTask.execute();
		} else {
			Log.i("AdShowActivity", "no network, quit sdk!!!");
			// With no network the screen closes before anything is loaded, and only the
			// noNetworkConnected callback is sent.
			finish();
			if(AdSdk.getInstance(this).adInterface!=null){
				AdSdk.getInstance(this).adInterface.noNetworkConnected();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the download and the countdown so that neither a late result nor further ticks
		// touch views of a destroyed activity; cancel(true) may interrupt the download thread.
		if (asyncImageTask != null && asyncImageTask.getStatus() != AsyncTask.Status.FINISHED) {
			asyncImageTask.cancel(true);
			asyncImageTask = null;
		}
		if (time_counter != null) {
			time_counter.cancel();
			time_counter = null;
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consumes every key, back included, so the user cannot leave; the screen closes only
		// through JUMP_OUT.
		return true;
	}
	
	/** 
     * 获取网落图片资源 
     */  
    public Bitmap getHttpBitmap(String url) {  
        // Returns null on any failure, such as a malformed URL, an I/O error or undecodable data.
        // Both the connect and read timeouts are set.
        URL myFileURL;  
        Bitmap bitmap = null;  
        HttpURLConnection conn = null;
        InputStream is = null;
        try {  
            myFileURL = new URL(url);  
            // 获得连接  
            conn = (HttpURLConnection) myFileURL  
                    .openConnection();  
            // 设置超时时间为5000毫秒  
            conn.setConnectTimeout(5000);  
            conn.setReadTimeout(5000);
            // 连接设置获得数据流  
            conn.setDoInput(true);  
            // 不使用缓存  
            conn.setUseCaches(false);  
            // 得到数据流  
            is = conn.getInputStream();  
            // 解析得到图片  
            bitmap = BitmapFactory.decodeStream(is);  
        } catch (Exception e) {  
            e.printStackTrace();  
        } finally {
            // 关闭数据流  
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The stream is closed first, then the connection is released; both checks cover
            // failures that happen before either was obtained.
            if (conn != null) {
                conn.disconnect();
            }
        }   
 
        return bitmap;  
    }
    
    /**
	 * 设置spannablestring中某个区域的字符串的颜色
	 * 
	 * @param str 设置的文本内容
	 * @param iStart 文本内容中要设置颜色的区域的开始位置
	 * @param iEnd 文本内容中要设置颜色的区域的结束位置
	 */
	private SpannableString getSpannableString(String str, int iStart, int iEnd) {
		SpannableString spannableString = null;
		// Returns null when the range is outside the string or reversed, and callers then show the
		// plain text. For example, the 3s label has length 9 and the range 7..8 passes.
		if (!TextUtils.isEmpty(str) && iStart != -1 && iEnd != -1
				&& str.length() > 0 && str.length() >= iEnd
				&& str.length() >= iStart && iStart <= iEnd) {
			spannableString = new SpannableString(str);
			spannableString.setSpan(new ForegroundColorSpan(Color.RED),
					iStart, iEnd,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}
	
   private final class AsyncImageTask extends AsyncTask<String, Integer, Bitmap> {   
       
       /**
        * Set in doInBackground alongside the download and read in onPostExecute for the duration
        * and the play-start report; it is used only when the bitmap is non-null.
        */
       private AdElementMime mAdElementMime;
       
       private ImageView view;   
       
       public AsyncImageTask(ImageView iv_loading_bg) {   
           this.view = iv_loading_bg;   
       } 
       
       @Override   
       protected void onPreExecute() {  
       } 
       
       /**  
        * 这里的String参数对应AsyncTask中的第一个参数   
        * 这里的Bitmap返回值对应AsyncTask的第三个参数  
        * 该方法并不运行在UI线程当中，主要用于异步操作，所有在该方法中不能对UI当中的空间进行设置和修改  
        */  
       @Override   
       protected Bitmap doInBackground(String... params) {  
    	   Log.i("AdShowActivity", "========doInBackground========");
    	   String adUrl = null;
    	   Bitmap bitmap = null;
    	   
    	   // Request parameters for the ad SDK; appId joins a fixed prefix with the package name,
    	   // which stays empty if getPackageName throws.
    	   HashMap<String, String> params_req = new HashMap<String, String>();
    	   String pkName = "";
   			try {
   				pkName = getPackageName();
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   			Log.i("AdShowActivity", "pkName = " + pkName);
       		params_req.put("appId", "tvappstore"+"_"+pkName);
       		params_req.put("adZoneType", "0");
       		params_req.put("adInfoType", String.valueOf(1));
    	   
	    	   // Runs on the background thread; a null result leaves bitmap null, which sends
	    	   // onPostExecute down the failure path.
	    	   AdInfo adInfo = AdSDKManagerProxy.getInstance(AdSdk.getInstance(AdShowActivity.this).application).getAD(AdShowActivity.this, params_req);
				if(adInfo!=null) {
					List<AdElementMime> list = adInfo.adLists;
					for (int i = 0; i < list.size(); i++) {
						AdElementMime adElementMime = list.get(i);
						// Takes the first element with mediaFileType 0 and a non-empty URL and
						// ignores later ones; if its download fails, getHttpBitmap returns null
						// and no other element is tried.
						if(adElementMime.mediaFileType==0 && !TextUtils.isEmpty(adElementMime.mediaFileUrl)) {
							adUrl = adElementMime.mediaFileUrl;
							bitmap = getHttpBitmap(adUrl);
							mAdElementMime = adElementMime;
							break;
						}
					}
				}
	           return bitmap;  
       }  
       
       /**  
        * 后台运行的结果传递给onPostExecute当中 
         * 在onPostExecute中 更新UI  
        */  
       @Override   
       protected void onPostExecute(Bitmap bitmap) {  
    	   Log.i("AdShowActivity", "========onPostExecute========");
    	   if(bitmap!=null) {
    		 //加载图片成功后，发送上报
	   		    Log.i("AdShowActivity", "========view.setImageBitmap========");
	       		view.setImageBitmap(bitmap);
	       		
	       		PatchStatisticsUtil.onAdPlayStarted(AdShowActivity.this, mAdElementMime);
	       		
	       		// Must be set before IMAGE_FINISH is sent, because the handler reads delayTime to
	       		// size the countdown.
	       		delayTime = mAdElementMime.duration*1000;
	       		mHandler.sendEmptyMessage(IMAGE_FINISH);
	       		if(AdSdk.getInstance(AdShowActivity.this).adInterface!=null){
	    			AdSdk.getInstance(AdShowActivity.this).adInterface.loadImageSuccess();
	    		}
    	   } else {
    		if(mHandler!=null) {
    			// On a failed load the screen closes at once and loadImageFailed is reported; no
    			// countdown runs.
    			mHandler.sendEmptyMessage(JUMP_OUT);
    		}
    		if(AdSdk.getInstance(AdShowActivity.this).adInterface!=null){
    			AdSdk.getInstance(AdShowActivity.this).adInterface.loadImageFailed();
    		}
    	   }
       }   
       
       protected void onProgressUpdate(Integer values) {   
       }   
   }
}
