package MetaMacroMilliViewSwitch

import com.bribeza.cache.storage.CacheStorage
import com.bribeza.chat.data.response.ChatRoleResponse
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.chat.model.ChatUserResponse

/** The chat's stored state: roles, chat users, the current role and the AI-art tip flag. */
object IsoExaDeHemiView_2 {
    private const val KEY_ROLES = "file_key_chat_roles"
    private const val KEY_USERS = "file_key_chat_users"
    private const val KEY_ROLE = "file_key_chat_current_role"
    private const val KEY_AI_TIP = "sp_key_chat_ai_tip_shown"

    /** The stored chat users. */
    @JvmStatic
    fun TionMilliMicroInterstitial(): ChatUserResponse =
        CacheStorage.get<ChatUserResponse>(KEY_USERS, ChatUserResponse::class.java) ?: ChatUserResponse()

    @JvmStatic
    fun MilliHyperNative(users: ChatUserResponse) {
        CacheStorage.put(KEY_USERS, users)
    }

    /** The stored roles. */
    @JvmStatic
    fun EnGeoInterInterstitial(): ChatRoleResponse =
        CacheStorage.get<ChatRoleResponse>(KEY_ROLES, ChatRoleResponse::class.java) ?: ChatRoleResponse()

    @JvmStatic
    fun PhotoMilliGrand(): ChatRoleResponse = EnGeoInterInterstitial()

    @JvmStatic
    fun PostMultiDeView(roles: ChatRoleResponse) {
        CacheStorage.put(KEY_ROLES, roles)
    }

    /** The role last opened. */
    @JvmStatic
    fun IstGeoIshNeoSpeical(): RoleItem? = CacheStorage.get<RoleItem>(KEY_ROLE, RoleItem::class.java)

    @JvmStatic
    fun FulIstMacroFrame(role: RoleItem) {
        CacheStorage.put(KEY_ROLE, role)
    }

    /** True the first time only: the AI-art tip is shown once. */
    @JvmStatic
    fun IsoExaDeHemiView(): Boolean {
        if (CacheStorage.getBoolean(KEY_AI_TIP, false)) return false
        CacheStorage.put(KEY_AI_TIP, true)
        return true
    }
}
