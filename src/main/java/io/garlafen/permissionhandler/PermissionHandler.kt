/*
 * Runs Android runtime-permission requests through a chained Permissions builder and a
 * PermissionFragment added to the activity's FragmentManager under TAG with no container view.
 * register stores a lazy lookup of that fragment, one of three setters picks the request type, and
 * subscribe makes the builder the shared permissionsObj before checking grants. If everything is
 * already granted, the listener fires at once; otherwise the fragment is asked to request.
 * handlePermissionResult splits the results, derives a status from the stored request type, and
 * invokes the stored listener, so register and a type setter must both precede subscribe.
 */
package io.garlafen.permissionhandler

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object PermissionHandler {

    /**
     * Reading this before any register call throws, since it is lateinit. Its value is null when
     * the lookup or commit failed, and then every fragment call below does nothing.
     */
    lateinit var permissionFragment: Lazy<PermissionFragment?>
    /**
     * Replaced by each subscribe call, so only the most recent builder's type and listener are
     * used when results are handled.
     */
    private var permissionsObj: Permissions? = null
    val TAG = "PERMISSION_FRAGMENT"
    val REQUEST_CODE = 420

    private fun registerActivity(activity: AppCompatActivity) {
        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
        registerFragment(supportFragmentManager)
    }

    private fun registerActivity(activity: FragmentActivity) {
        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
        registerFragment(supportFragmentManager)
    }

    private fun registerFragment(fragmentManager: FragmentManager) {
        // Replaces any earlier lazy, so later calls use the fragment of the most recently
        // registered activity.
        permissionFragment = lazy { getLazySingleton(fragmentManager) }
        // Reading value here forces the lazy, so the fragment is found or added during
        // registration rather than at the first request.
        Log.d(TAG, "registerFragment: ${permissionFragment.value}")
    }

    @JvmStatic
    fun isAllPermissionAvailable(context: Context, permissions:Array<String>): Boolean{
        for (p in permissions) {
            val status = ContextCompat.checkSelfPermission(context, p)
            if (status != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun isAllPermissionAvailable(permissions:Array<String>): Boolean{
        // A missing fragment counts as not granted, which sends the caller on to request.
        return permissionFragment.value?.isAllPermissionAvailable(permissions) ?: false
    }

    private fun requestPermission(permissions: Array<String>){
        permissionFragment.value?.requestForPermission(permissions)
    }

    private fun requestPermissionFromSettings(permissions: Array<String>, tittle: String, message: String){
        permissionFragment.value?.requestPermissionFromSettings(permissions, tittle, message)
    }

    /**
     * Synchronized on the object, so concurrent lookups cannot both add a fragment.
     */
    @Synchronized
    private fun getLazySingleton(fragmentManager: FragmentManager): PermissionFragment? {
        return getPermissionsFragment(fragmentManager)
    }

    private fun getPermissionsFragment(fragmentManager: FragmentManager): PermissionFragment? {
        try {
            // Reusing a fragment already stored under TAG keeps repeated registration from adding
            // duplicates.
            var permissionsFragment = findRxPermissionsFragment(fragmentManager)
            if (permissionsFragment == null) {
                permissionsFragment = PermissionFragment()
                // commitNow attaches the fragment before it is returned. Exceptions, such as
                // committing after state is saved, are caught and yield null.
                fragmentManager
                    .beginTransaction().add(permissionsFragment, TAG)
                    .commitNow()
            }
            Log.d(TAG, "getPermissionsFragment: $permissionsFragment")
            return permissionsFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun findRxPermissionsFragment(fragmentManager: FragmentManager): PermissionFragment? {
        // If another fragment type holds TAG, the cast throws, and getPermissionsFragment turns
        // that into null.
        val permissionFragment = fragmentManager.findFragmentByTag(TAG) as PermissionFragment?
        Log.d(TAG, "findRxPermissionsFragment: $permissionFragment")
        return permissionFragment
    }

    fun handlePermissionResult(permissions: Array<out String>, grantResults: IntArray) {

        val (grantedPermission, deniedPermission) = sortPermission(permissions, grantResults)

        // A null permissionsObj falls to else and gives false.
        val status = when (permissionsObj?.permissionRequestType){

            is PermissionRequestType.AllRequired -> deniedPermission.isEmpty()

            is PermissionRequestType.NormalRequired -> true

            is PermissionRequestType.OptionalRequired ->{

                // Succeeds unless one of the required permissions was denied
                val typePermission = permissionsObj?.permissionRequestType as PermissionRequestType.OptionalRequired
                // Example: with required [CAMERA] and optional [LOCATION], denied [LOCATION] gives
                // true and denied [CAMERA] gives false.
                val listOfPermission = HashSet<String>()
                listOfPermission.addAll(typePermission.requiredPermission)
                !deniedPermission.any { listOfPermission.contains(it) }
            }

            else -> false
        }

        removeFragment()
        permissionsObj?.permissionListener?.invoke(PermissionResult(grantedPermission, deniedPermission, status))

    }

    /**
     * Keeps input order and assumes grantResults is at least as long as permissions. For [A, B]
     * with [GRANTED, DENIED], it returns ([A], [B]).
     */
    fun sortPermission(permissions: Array<out String>, grantResults: IntArray): Pair<Array<String>, Array<String>> {

        val deniedPermission = arrayListOf<String>()
        val grantedPermission = arrayListOf<String>()

        for (index in permissions.indices){
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED){
                grantedPermission.add(permissions[index])
            }
            else{
                deniedPermission.add(permissions[index])
            }
        }
        return Pair(grantedPermission.toTypedArray(), deniedPermission.toTypedArray())
    }


    private fun removeFragment(){
    }

    class Permissions{

        var permissionListener: ((PermissionResult) -> Unit)? = null
        /**
         * Must be set by one of the three setters before subscribe, or reading it throws. Each
         * setter overwrites the last one.
         */
        lateinit var permissionRequestType: PermissionRequestType

        fun register(activity: FragmentActivity): Permissions{
            registerActivity(activity)
            return this
        }
        fun register(activity: AppCompatActivity): Permissions{
            registerActivity(activity)
            return this
        }

        fun permissions(permissions:Array<String>): Permissions{
            permissionRequestType = PermissionRequestType.NormalRequired(permissions)
            return this
        }

        fun allPermissionRequired(permissions:Array<String>): Permissions{
            permissionRequestType = PermissionRequestType.AllRequired(permissions)
            return this
        }

        fun optionalRequiredPermission(required: Array<String>, optional: Array<String>): Permissions{
            permissionRequestType = PermissionRequestType.OptionalRequired(required, optional)
            return this
        }

        fun subscribe(result: (PermissionResult) -> Unit){
            updatePermissionListener(result)
            // Stored before requesting, so handlePermissionResult sees this builder's type and
            // listener.
            permissionsObj = this
            requestPermission()
        }

        private fun updatePermissionListener(result: (PermissionResult) -> Unit) {
            permissionListener = null
            permissionListener = result
            Log.d(TAG, "updatePermissionListener: $permissionListener")
        }


        fun subscribeWithSettingsScreen(tittle: String, message: String, result: (PermissionResult)->Unit){
            updatePermissionListener(result)
            permissionsObj = this
            // Throws ClassCastException unless allPermissionRequired was the last setter called.
            val permission = (permissionRequestType as PermissionRequestType.AllRequired).requiredPermission
            // If everything is already granted, the listener is invoked synchronously and no
            // settings prompt is shown.
            if (isAllPermissionAvailable(permission)){
                removeFragment()
                permissionListener?.invoke(PermissionResult(grantedPermission = permission, deniedPermission = emptyArray(), status = true))
            }
            else requestPermissionFromSettings((permissionRequestType as PermissionRequestType.AllRequired).requiredPermission, tittle = tittle, message = message )
        }

        private fun requestPermission(){
            // The when is exhaustive over the sealed class, so no else branch is needed.
            val permissionNeed = when(permissionRequestType){

                is PermissionRequestType.AllRequired -> (permissionRequestType as PermissionRequestType.AllRequired).requiredPermission

                is PermissionRequestType.NormalRequired -> (permissionRequestType as PermissionRequestType.NormalRequired).permission

                is PermissionRequestType.OptionalRequired -> (permissionRequestType as PermissionRequestType.OptionalRequired).let {
                    // Required permissions come first, then optional ones, in one request.
                    it.requiredPermission + it.optionalPermission
                }
            }

            // This path reports success without going through handlePermissionResult, and
            // permissionListener runs inside subscribe.
            if (isAllPermissionAvailable(permissionNeed)){
                removeFragment()
                permissionListener?.invoke(PermissionResult(permissionNeed, emptyArray(), status = true))
            }
            else requestPermission(permissionNeed)
        }
    }
}
