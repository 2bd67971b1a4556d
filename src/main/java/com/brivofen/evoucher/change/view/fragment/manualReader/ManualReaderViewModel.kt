/*
 * Chooses which raw PDF manual to show from strings stored in SharedPreferences, which Hilt
 * injects. The stored language picks a branch and the stored role picks between an MPC and an MFI
 * manual within it. The server address is read only so it can be logged.
 */
package com.brivofen.evoucher.change.view.fragment.manualReader

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.domain.util.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManualReaderViewModel @Inject constructor(
    private val sharedPref: SharedPreferences
) : ViewModel() {


      // Picks the raw PDF manual for the current language and user role.
      fun manualType (): Int {

        // A missing role becomes NOT_ROLE, which takes the non-MPC manual in every language
        // branch.
        val roleName = sharedPref.getString("AUTH_ROLE_NAME", null) ?: "NOT_ROLE"

       val serverAddress = sharedPref.getString("server_address_key", null) ?: "NOT_SERVER_ADDRESS_NAME"

       // A missing language defaults to en, so with nothing stored the result is R.raw.mfi.
       val currentLanguage = sharedPref.getString("CURRENT_LANGUAGE", null) ?: "en"

      Logger.e(TAG,"Server Address Name: $serverAddress")
        // Default MPC manual, also returned for any language code other than the five listed,
        // whatever the role.
        val manual = R.raw.mpc

          return when (currentLanguage){

            "ti" -> {
                // Only ti and am have their own files; sid, om and en share the mpc/mfi pair.
                when(roleName){
                    "ROLE_MPC_OFFICER" ->  R.raw.tigray_mpc

                    else ->    R.raw.tigray_mfi

                }

            }

            "sid" ->{

                when(roleName){
                    "ROLE_MPC_OFFICER" ->  manual

                    else ->  R.raw.mfi
                }


            }

            "om" ->{

                when(roleName){
                    "ROLE_MPC_OFFICER" ->  manual

                    else ->  R.raw.mfi
                }


            }

            "am" ->{

                when(roleName){
                    "ROLE_MPC_OFFICER" ->  R.raw.amh_mpc

                    else ->  R.raw.amh_mfi
                }

            }

            "en" -> {
                when(roleName){
                    "ROLE_MPC_OFFICER" ->  manual

                    else ->  R.raw.mfi
                }
            }

            else -> manual
        }

    }

      companion object {
        const val TAG = "ManualReaderViewModel"
    }





}
