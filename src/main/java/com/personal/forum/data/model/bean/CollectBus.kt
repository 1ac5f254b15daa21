package com.personal.forum.data.model.bean

/**
 * 收藏实体类
 */
class CollectBus(var id: Int,var collect: Boolean)
