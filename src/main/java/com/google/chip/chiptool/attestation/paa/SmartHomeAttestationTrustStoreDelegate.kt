/*
 * Supplies product attestation authority certificates to the device controller: a subject key id
 * is looked up in LocalPaaStore first and, on a miss, fetched over HTTP from a remote certificate
 * service, then saved locally. Any failure ends in null rather than an exception.
 */
package com.google.chip.chiptool.attestation.paa

import android.os.StrictMode
import android.util.Base64
import chip.devicecontroller.AttestationTrustStoreDelegate
import chip.devicecontroller.ChipDeviceController
import com.bumptech.glide.c_2
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

class SmartHomeAttestationTrustStoreDelegate(val chipDeviceController: ChipDeviceController) :
  AttestationTrustStoreDelegate {

  companion object {
    private const val TAG = "SmartHomeAttestationTrustStoreDelegate"
  }

  /**
   * Returns any body the server sends, whatever the status code; only a missing body throws
   * IOException.
   */
  private fun executeHttpRequest(url: String): String {
    val client = OkHttpClient()
    val request = Request.Builder().url(url).build()
    val response = client.newCall(request).execute()
    val responseBody = response.body?.string()
    if (responseBody != null) {
      return responseBody
    }
    throw IOException("Empty response")
  }

  private fun fetchPaaFromDCL(skidHex: String): ByteArray? {
    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
    // The URL query uses the colon-separated form built by addHexColons.
    val skid = addHexColons(skidHex)
    try {
      val url =
        "https://on.dcl.csa-iot.org/dcl/pki/certificates?subjectKeyId=$skid"
      c_2.k(TAG, "fetchPaaFromDCL url = $url")
      val response = executeHttpRequest(url)
      return parsePaaFromJson(response)
    } catch (e: Exception) {
      c_2.n(TAG, e.toString(), e)
    }
    return null
  }

  private fun parsePaaFromJson(json: String): ByteArray? {
    try {
      val jsonObject = JSONObject(json)
      val approvedCerts = jsonObject.getJSONArray("approvedCertificates")
      c_2.k(TAG, "fetchPaaFromDCL approvedCerts = $approvedCerts")
      // Only the first approved entry and its first cert are used; empty arrays, missing keys or
      // bad Base64 end in null through the catch.
      if (approvedCerts.length() != 0
      ) {
        val certs = approvedCerts.getJSONObject(0).getJSONArray("certs")
        if (certs.length() != 0) {
          val pemCert = certs.getJSONObject(0).getString("pemCert")
          // Stripping the PEM armor and newlines leaves bare Base64 of the DER certificate.
          val base64Content =
            pemCert
              .replace("-----BEGIN CERTIFICATE-----", "")
              .replace("-----END CERTIFICATE-----", "")
              .replace("\n", "")
              .trim()

          c_2.k(TAG, "fetchPaaFromDCL base64Content = $base64Content")
          return Base64.decode(base64Content, Base64.DEFAULT)
        }
      }
    } catch (e: Exception) {
      c_2.n(TAG, e.toString(), e)
    }
    return null
  }

  /**
   * Splits into two-character groups, e.g. "0a1b2c" becomes "0a:1b:2c"; an odd length leaves a
   * one-character last group.
   */
  fun addHexColons(skidHex: String): String {
    return skidHex.chunked(2).joinToString(":")
  }

  override fun getProductAttestationAuthorityCert(skid: ByteArray): ByteArray? {
    val skidHex = skid.toHexString()

    val localPaa = LocalPaaStore.getBySkid(skid)
    if (localPaa != null) {
      c_2.k(TAG, "getProductAttestationAuthorityCert localPaa = $localPaa")
      return localPaa
    }
    // Exceptions from the fetch or the save both make the lookup return null.
    try {
      val fetchedPaa = fetchPaaFromDCL(skidHex)
      if (fetchedPaa != null) {
        LocalPaaStore.save(skidHex, fetchedPaa)
      }
      return fetchedPaa
    } catch (e: Exception) {
      return null
    }
  }
}
