package com.example.omrg.data.model

/**
 * Статус блокировки
 */
enum class LockStatus {
    NONE,           // Блокировки нет
    ACQUIRED,       // Блокировка получена
    HELD_BY_OTHER,  // Заблокировано другим пользователем
    /**
     * EXPIRED differs from NONE: a lock existed but lapsed.
     */
    EXPIRED,        // Истекла
    ERROR           // Ошибка
}
