/*
 * Callbacks for image load outcomes and for a missing network connection.
 */
package com.letv.ad;

public interface AdInterface {

	public void loadImageFinished();
	public void loadImageSuccess();
	public void loadImageFailed();
	public void noNetworkConnected();
}
