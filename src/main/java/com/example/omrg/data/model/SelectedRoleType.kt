package com.example.omrg.data.model

/** 身份选择的角色类别 */
enum class SelectedRoleType { REFEREE, LEADER, CHECKIN }
