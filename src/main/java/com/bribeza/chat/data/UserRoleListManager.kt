package com.bribeza.chat.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.base.app.ProxyBaseApplication
import MetaMacroMilliViewSwitch.IsoExaDeHemiView_2
import com.bribeza.chat.data.response.ChatRoleResponse
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.chat.model.ChatUserInfo
import com.bribeza.chat.model.ChatUserResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object UserRoleListManager {
    private const val ROLES_CONFIG_FILE = "home_roles.config.json"
    private val userRoleList by lazy { MutableLiveData(getChatRoles().chatList) }
    private val chatUserList by lazy { MutableLiveData(loadUserList()) }
    private var isFetching = false
    private var lastFetchTime = 0L


    /**
     * 从缓存中读取聊天用户列表。
     *
     * 缓存不为空时，会为每个聊天用户补充角色信息并排序。
     *
     * @return 一个 List<ChatUserInfo>，包含聊天用户列表；缓存为空时直接返回该空列表。
     */
    private fun loadUserList(): MutableList<ChatUserInfo> {
        val cached = IsoExaDeHemiView_2.TionMilliMicroInterstitial().userList
        if (cached.isEmpty()) return cached
        try {
            // Attach roleInfo from roles config if present
            val rolesConfig = roleListState().value
            if (rolesConfig != null) {
                for (chat in cached) {
                    for (role in rolesConfig) {
                        if (chat.roleId == role.roleId) {
                            chat.roleInfo = role
                            break
                        }
                    }
                }
            }
        } catch (t: Throwable) { }
        sortChatUsers(cached)
        return cached
    }

    fun roleListState(): MutableLiveData<ArrayList<RoleItem>> = userRoleList

    private fun loadRolesFromAssets(): ChatRoleResponse {

        // 读取home页角色列表数据
        // 如果缓存中有数据，则优先使用缓存数据
        val chatRoleResponse = IsoExaDeHemiView_2.PhotoMilliGrand()
        if (chatRoleResponse.chatList.isNotEmpty()) {
            return chatRoleResponse
        }
        return try {
            // 从assets目录下读取配置文件
            val inputStream = ProxyBaseApplication.appContext.assets.open(ROLES_CONFIG_FILE)

            // 读取文件内容
            val fileContent = String(inputStream.use { it.readBytes() }, Charsets.UTF_8)

            // 解析json数据
            GsonUtils.fromJson(fileContent, ChatRoleResponse::class.java)!!
        } catch (t: Throwable) {
            // 捕获并处理异常
            FirebaseCrashlytics.getInstance().recordException(t)
            t.printStackTrace()
            ChatRoleResponse()
        }
    }

    /**
     * 获取chat角色列表。
     *
     * 本函数会尝试从缓存中读取chat角色列表，如果缓存中没有则从assets目录下读取配置文件。
     *
     * @return 聊天角色列表
     */
    private fun getChatRoles(): ChatRoleResponse {
        // 读取home页角色列表数据
        // 如果缓存中有数据，则优先使用缓存数据
        val chatRoleResponse = IsoExaDeHemiView_2.EnGeoInterInterstitial()
        if (chatRoleResponse.chatList.isNotEmpty()) {
            return chatRoleResponse
        }

        // 如果缓存中没有数据，则从assets目录下读取配置文件
        return loadRolesFromAssets()
    }

    /**
     * 从远程获取聊天角色列表，挂起直到收到结果或出错。
     */
    private suspend fun getRemoteChatRoleList(): ChatRoleResponse = suspendCoroutine { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            com.bribeza.chat.data.repository.ChatRoleRepository.getInstance().getChatRoles()
                .catch { t -> t.printStackTrace(); continuation.resumeWithException(t) }
                .collect { continuation.resume(it) }
        }
    }

    fun chatUserListState(): MutableLiveData<MutableList<ChatUserInfo>> = chatUserList

    /**
     * 排序规则:
     * 1. sort为0的排在越后面 (1 -> 0)
     * 2. lastMessageTime越大排在越前面 (1764042617000 -> 1701975687000)
     */
    private fun compareChatUsers(left: ChatUserInfo, right: ChatUserInfo): Int {
        if (left.sort > right.sort) return -1
        if (left.sort < right.sort) return 1
        if (left.lastMessageTime > right.lastMessageTime) return -1
        if (left.lastMessageTime < right.lastMessageTime) return 1
        return 0
    }

    /**
     * 对聊天用户列表进行排序。
     *
     * 本函数会对传入的聊天用户列表进行原地排序，排序规则如下：
     * - sort为0的排在越后面 (1 -> 0)
     * - lastMessageTime越大排在越前面 (1764042617000 -> 1701975687000)
     *
     * @param users 要排序的聊天用户列表
     */
    private fun sortChatUsers(users: MutableList<ChatUserInfo>?) {
        if (users == null) return
        users.sortWith { left, right -> compareChatUsers(left, right) }
    }

    /**
     * 将聊天角色数据保存到缓存中
     *
     * @param data 要保存的聊天角色数据
     */
    fun saveRoleResponse(data: ChatRoleResponse) {
        IsoExaDeHemiView_2.PostMultiDeView(data)
    }

    /**
     * 将角色保存到缓存中
     *
     * @param roleItem 要保存的角色
     */
    fun addRoleItemToChatList(roleItem: RoleItem) {
        IsoExaDeHemiView_2.FulIstMacroFrame(roleItem)
    }

    /**
     * 缓存聊天角色列表 将聊天角色列表保存到缓存
     *
     * @param data 聊天角色列表
     */
    fun cacheRoleResponse(data: ChatRoleResponse) {
        IsoExaDeHemiView_2.PostMultiDeView(data)
    }

    /**
     * 从缓存中读取聊天角色。
     *
     * @return 缓存中的聊天角色，如果缓存中没有则返回null
     */
    fun getCurrentRole(): RoleItem? = IsoExaDeHemiView_2.IstGeoIshNeoSpeical()

    /**
     * 将聊天角色添加到聊天用户列表中，如果聊天用户列表中不存在该角色
     *
     * 添加时会同时保存到缓存；之后对列表排序并更新。
     *
     * @param roleItem 要添加的聊天角色，不能为空
     */
    fun addRoleIfAbsent(roleItem: RoleItem) {
        val users = chatUserListState().value ?: return
        if (users.find { it.roleId == roleItem.roleId } == null) {
            users.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    lastMessageTime = System.currentTimeMillis(),
                    lastMessage = roleItem.prologue.text,
                    lastUserMessageTime = System.currentTimeMillis(),
                    unreadCount = 1,
                    roleInfo = roleItem
                )
            )
            IsoExaDeHemiView_2.MilliHyperNative(ChatUserResponse(users))
        }
        sortChatUsers(users)
        chatUserListState().value = users
    }

    /**
     * 从聊天用户列表中删除已存在的聊天角色
     *
     * 删除前会清除其未读消息数，删除后更新列表并保存到缓存。
     *
     * @param roleId 要删除的聊天角色ID，不能为空
     */
    fun removeRole(roleId: String) {
        val users = chatUserListState().value ?: return
        val target = users.find { it.roleId == roleId } ?: return
        clearUnread(roleId)
        users.remove(target)
        chatUserListState().value = users
        IsoExaDeHemiView_2.MilliHyperNative(ChatUserResponse(users))
    }


    /**
     * 更新聊天用户列表，更新已存在的聊天角色的最后消息、最后消息时间和未读消息数
     *
     * 更新后会重新排序并保存到缓存。
     *
     * @param roleId 要更新的聊天角色ID，不能为空
     * @param lastMessage 要更新的最后消息，不能为空
     * @param messageTime 要更新的最后消息时间
     * @param unreadDelta 要增加的未读消息数量
     */
    fun updateLastMessage(roleId: String, lastMessage: String, messageTime: Long, unreadDelta: Int) {
        val users = chatUserListState().value ?: return
        val target = users.find { it.roleId == roleId } ?: return
        target.lastMessage = lastMessage
        target.lastMessageTime = messageTime
        target.unreadCount += unreadDelta
        sortChatUsers(users)
        chatUserListState().value = users
        IsoExaDeHemiView_2.MilliHyperNative(ChatUserResponse(users))
    }

    /**
     * 将传入的聊天角色的sort值清为0
     *
     * 之后会重新排序并保存到缓存。
     *
     * @param userInfo 要清除sort值的聊天角色，不能为空
     */
    fun clearProtoSort(userInfo: ChatUserInfo) {
        val users = chatUserListState().value ?: return
        userInfo.sort = 0
        sortChatUsers(users)
        chatUserListState().value = users
        IsoExaDeHemiView_2.MilliHyperNative(ChatUserResponse(users))
    }

    /**
     * 将聊天角色置顶：sort值设为列表中最大的sort值加10
     *
     * 之后会重新排序并保存到缓存。
     *
     * @param userInfo 要置顶的聊天角色，不能为空
     */
    fun pinToTop(userInfo: ChatUserInfo) {
        val users = chatUserListState().value ?: return
        var maxSort = 0
        for (user in users) {
            maxSort = maxOf(maxSort, user.sort)
        }
        userInfo.sort = maxSort + 10
        sortChatUsers(users)
        chatUserListState().value = users
        IsoExaDeHemiView_2.MilliHyperNative(ChatUserResponse(users))
    }

    /**
     * 将指定聊天角色的未读消息数清为0
     *
     * 之后会更新列表并保存到缓存。
     *
     * @param roleId 要清除未读消息的聊天角色ID，不能为空
     */
    fun clearUnread(roleId: String) {
        val users = chatUserListState().value ?: return
        val target = users.find { it.roleId == roleId } ?: return
        target.unreadCount = 0
        chatUserListState().value = users
        IsoExaDeHemiView_2.MilliHyperNative(ChatUserResponse(users))
    }

    /**
     * 获取聊天角色的详情
     *
     * @param id 要获取详情的聊天角色ID，不能为空
     * @return 返回聊天角色的详情，如果未找到则返回 null
     */
    fun findRoleInfo(id: String): RoleItem? {
        return chatUserListState().value
            ?.find { it.roleId == id }
            ?.roleInfo
    }

    /**
     * 从角色列表中按角色ID查找角色
     *
     * @param id 要查找的角色ID，不能为空
     * @return 找到的角色，未找到则返回 null
     */
    fun findRoleItem(id: String): RoleItem? {
        return roleListState().value?.find { it.roleId == id }
    }

    /**
     * 新增或更新聊天用户列表中的聊天角色
     *
     * 不存在时添加新的聊天角色；存在且消息不为null时更新最后消息、最后消息时间和未读消息数。
     * 之后会重新排序并保存到缓存。
     *
     * @param roleItem 聊天角色，不能为空
     * @param message 最后消息
     * @param unreadDelta 未读消息数量
     */
    fun upsertRoleChat(roleItem: RoleItem, message: String?, unreadDelta: Int) {
        val users = chatUserListState().value ?: return
        val existing = users.find { it.roleId == roleItem.roleId }
        if (existing == null) {
            users.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    lastMessageTime = System.currentTimeMillis(),
                    lastMessage = message.orEmpty(),
                    lastUserMessageTime = System.currentTimeMillis(),
                    roleInfo = roleItem,
                    unreadCount =unreadDelta
                )
            )
        } else {
            message?.let {
                existing.lastMessage = it
                existing.lastMessageTime = System.currentTimeMillis()
                existing.unreadCount += unreadDelta
            }
        }
        sortChatUsers(users)
        IsoExaDeHemiView_2.MilliHyperNative(ChatUserResponse(users))
        chatUserListState().value = users
    }

    /**
     * 将角色列表中尚未出现在聊天用户列表里的角色添加到聊天用户列表
     *
     * 之后会重新排序并保存到缓存。
     */
    suspend fun syncRoleListToChatList() {
        roleListState().value?.forEach { role ->
            try {
                val users = chatUserListState().value ?: return
                users.find { it.roleId == role.roleId } ?: users.add(
                    ChatUserInfo(
                        roleId = role.roleId,
                        lastMessageTime = System.currentTimeMillis(),
                        lastMessage = role.prologue.text,
                        roleInfo = role,
                        lastUserMessageTime = System.currentTimeMillis(),
                        unreadCount = 1,
                    )
                )
            }catch (e : Exception){
                e.printStackTrace()
            }

        }
        val users = chatUserListState().value ?: return
        sortChatUsers(users)
        IsoExaDeHemiView_2.MilliHyperNative(ChatUserResponse(users))
        chatUserListState().value = users
    }

    fun pickRandomRole(): RoleItem?{
        if (roleListState() == null || roleListState().value == null) return null
        if (roleListState().value!!.size == 0) return null
        return roleListState().value!!.random()
    }

    fun pickRandomRoles(context: Context) {
        val users = roleListState().value
        if (users == null || users.size < 3) return
        val selectedIndices = pickIndices(users.size, count = 3) ?: return
        val tmp = "first=${selectedIndices[0]};;second=${selectedIndices[1]};;third==${selectedIndices[2]}"
        users.forEachIndexed { index, user ->
            if (index in selectedIndices) {
                val picked = user
            }
        }
    }

    // 随机获取指定数量的角色
    fun pickRandomRoleList(roles : Int): ArrayList<RoleItem>? = try {
        val users = roleListState().value
        if (users == null || users.size < roles){
            ArrayList()
        } else {
            val picked = ArrayList<RoleItem>()
            pickIndices(users.size, count = roles)?.forEach { index ->
                users[index].let { item ->
                    val tmp = "default_random_item=${item.roleName}"
                    picked.add(item)
                }
            }
            picked
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        null
    }

    // 从 0 until size 中随机取 count 个不重复的下标
    private fun pickIndices(size: Int, count: Int): ArrayList<Int>? {
        if (size == 0 || count == 0) return null
        if (size < count)
            return null
        if (size == 1)
            return arrayListOf(0)
        val indices = (0 until size).shuffled().take(count)
        return arrayListOf<Int>().apply {
            indices.forEach { index ->
                add(index)
            }
        }
    }

    fun refreshChatUserRoles(syncToChatList: Boolean = true) {
        if (isFetching) return
        // Throttle: skip if the last successful fetch was less than an hour ago
        if (System.currentTimeMillis() - lastFetchTime < 60 * 60 * 1000L) return
        isFetching = true
        CoroutineScope(Dispatchers.IO).launch {
            var error: Throwable? = null
            try {
                val remote = getRemoteChatRoleList()
                val rolesFromRemote = remote.chatList
                if (rolesFromRemote.isEmpty()) {
                    isFetching = false
                    return@launch
                }
                TordeRel_2.PhotoMilliGrand(rolesFromRemote)
                userRoleList.postValue(rolesFromRemote)
                cacheRoleResponse(remote)
                val chatUsers = chatUserListState().value
                if (syncToChatList && chatUsers != null) {
                    rolesFromRemote.forEach { role ->
                        if (chatUsers.find { it.roleId == role.roleId } == null) {
                            chatUsers.add(
                                ChatUserInfo(
                                    roleId = role.roleId,
                                    lastMessageTime = System.currentTimeMillis(),
                                    lastMessage = role.prologue.text,
                                    lastUserMessageTime = System.currentTimeMillis(),
                                    unreadCount = 1,
                                    roleInfo = role
                                )
                            )
                        }
                    }
                }
                lastFetchTime = System.currentTimeMillis()
                chatUserListState().postValue(chatUsers)
            } catch (t: Throwable) { error = t }

            // Fallback to local assets config only when syncToChatList is set
            if (error != null && syncToChatList) {
                try {
                    val inputStream = ProxyBaseApplication.appContext.assets.open(ROLES_CONFIG_FILE)
                    val fileContent = String(inputStream.use { it.readBytes() }, Charsets.UTF_8)
                    val config = GsonUtils.fromJson(fileContent, ChatRoleResponse::class.java)
                    val chatUsers = chatUserListState().value
                    if (chatUsers != null) {
                        config.chatList.forEach { role ->
                            if (chatUsers.find { it.roleId == role.roleId } == null) {
                                chatUsers.add(
                                    ChatUserInfo(
                                        roleId = role.roleId,
                                        lastMessageTime = System.currentTimeMillis(),
                                        lastMessage = role.prologue.text,
                                        lastUserMessageTime = System.currentTimeMillis(),
                                        unreadCount = 1,
                                        roleInfo = role
                                    )
                                )
                            }
                        }
                    }
                    chatUserListState().postValue(chatUsers)
                } catch (t: Throwable) { FirebaseCrashlytics.getInstance().recordException(t); t.printStackTrace() }
            }
            isFetching = false
        }
    }
}
