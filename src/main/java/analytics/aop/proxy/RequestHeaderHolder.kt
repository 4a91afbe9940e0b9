/*
 * Global holder for the request-header provider that AppInitializer assigns and reads.
 */
package analytics.aop.proxy

import app.net.headers.RequestHeaders

object RequestHeaderHolder {

    lateinit var requestHeaderProvider: RequestHeaders

}
