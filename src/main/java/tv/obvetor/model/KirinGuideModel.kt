/*
 * Optional QR text and Wi-Fi name; a null field leaves its view unchanged.
 */
package tv.obvetor.model

class KirinGuideModel(val qrCode: String? = null, val wifiName: String? = null)
