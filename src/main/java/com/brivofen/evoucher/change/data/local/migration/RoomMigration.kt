/*
 * Room schema migrations that rebuild tables by hand. Each one creates a replacement table, copies
 * the old rows into it with INSERT ... SELECT, and then moves the names around with ALTER TABLE or
 * DROP. The statements in each migrate run in a fixed order: the new table must exist before the
 * copy, and the old name must be freed before the new table can take it. ALL_MIGRATIONS gathers
 * the migrations meant to be handed to the database builder.
 */
package com.brivofen.evoucher.change.data.local.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RoomMigration {
    companion object {
        /**
         * Rebuilds commission_rule_table with a TEXT uuid primary key and a non-null sync_status.
         * Every copied row gets a fresh random key and sync_status 0. The original table is kept
         * under the name commission_rule_table_old, not dropped.
         */
        val MIGRATION_1_2_ADD_COMMISSION_TABLE_WITH_UUID: Migration = object : Migration(1, 2) {
            // The uuid is 16 random bytes shown as 32 lowercase hex characters with no dashes, so
            // two runs give different keys for the same row.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Crear la nueva tabla con la estructura completa
                database.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS commission_rule_table_new (
                uuid TEXT PRIMARY KEY NOT NULL,
                amount REAL,
                commission_unit INTEGER,
                created_date INTEGER,
                date_from INTEGER,
                date_to INTEGER,
                dml_flag INTEGER,
                organization_id INTEGER,
                status INTEGER,
                type INTEGER,
                updated_date INTEGER,
                sync_status INTEGER DEFAULT 0 NOT NULL
            )
            """
                )


                // Copiar datos existentes generando UUID para cada fila
                database.execSQL(
                    """
            INSERT INTO commission_rule_table_new (uuid, amount, commission_unit, created_date, date_from, date_to, dml_flag, organization_id, status, type, updated_date, sync_status)
            SELECT 
                LOWER(HEX(RANDOMBLOB(16))) AS uuid, 
                amount, 
                commission_unit, 
                created_date, 
                date_from, 
                date_to, 
                dml_flag, 
                organization_id, 
                status, 
                type, 
                updated_date, 
                0 AS sync_status
            FROM commission_rule_table
            """
                )


                // Renombrar tablas
                database.execSQL("ALTER TABLE commission_rule_table RENAME TO commission_rule_table_old")
                // This only works after the previous rename, because commission_rule_table must be
                // free before the new table can take that name.
                database.execSQL("ALTER TABLE commission_rule_table_new RENAME TO commission_rule_table")
            }
        }


        /**
         * Declared for versions 1 to 2. It copies id, type, amount, organization_id, status and
         * created_date unchanged into down_payment_table_new. It then moves the original to
         * down_payment_table_old.
         */
        val MIGRATION_DOWN_PAYMENTS_TABLE: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Crear la nueva tabla con la estructura completa
                database.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS down_payment_table_new (
                id INTEGER PRIMARY KEY NOT NULL,
                type TEXT,
                amount DOUBLE,
                organization_id INTEGER,
                status SMALLINT,
                created_date INTEGER
                )
            """
                )


                // Copiar datos existentes a la nueva tabla
                database.execSQL(
                    """
            INSERT INTO down_payment_table_new (id, type, amount, organization_id, status , created_date)
            SELECT 
                id, 
                type, 
                amount,
                organization_id, 
                status, 
                created_date
            FROM down_payment_table
            """
                )


                // Renombrar la tabla antigua
                database.execSQL("ALTER TABLE down_payment_table RENAME TO down_payment_table_old")
            }
        }

    /**
     * Changes redemption_table to a composite primary key of voucher_uuid plus
     * commodity_entitlement_uuid, so neither may be null in the new table.
     */
    val MIGRATION_21_22: Migration = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `redemption_table_new` (
                    `voucher_uuid` TEXT NOT NULL,
                    `commodity_entitlement_uuid` TEXT NOT NULL,
                    `uuid` TEXT NOT NULL,
                    `customer_uuid` TEXT,
                    `organization_id` INTEGER,
                    `commodity_sales` TEXT,
                    `redemption_date` INTEGER,
                    `status` INTEGER,
                    `sync_date` INTEGER,
                    `sync_status` INTEGER,
                    `env_profile` TEXT NOT NULL,
                    PRIMARY KEY(`voucher_uuid`, `commodity_entitlement_uuid`)
                )
                """.trimIndent()
            )

            // A null voucher_uuid becomes the empty string. The entitlement uuid is cut from the
            // commodity_sales JSON text after the first commodityEntitlementUuid key, up to the
            // next quote. For example, '{"commodityEntitlementUuid":"abc","qty":1}' gives a start
            // 28 characters after the key, and the rest 'abc",...' has its quote at 4, so 'abc' is
            // kept. When commodity_sales is null or lacks the key, the row's own uuid is used.
            // Rows are inserted oldest redemption_date first (null counts as 0), so with INSERT OR
            // REPLACE the latest row wins for a duplicate key.
            database.execSQL(
                """
                INSERT OR REPLACE INTO `redemption_table_new` (
                    `voucher_uuid`,
                    `commodity_entitlement_uuid`,
                    `uuid`,
                    `customer_uuid`,
                    `organization_id`,
                    `commodity_sales`,
                    `redemption_date`,
                    `status`,
                    `sync_date`,
                    `sync_status`,
                    `env_profile`
                )
                SELECT
                    COALESCE(`voucher_uuid`, ''),
                    COALESCE(
                        CASE
                            WHEN `commodity_sales` IS NOT NULL
                                AND instr(`commodity_sales`, '"commodityEntitlementUuid":"') > 0
                            THEN
                                substr(
                                    `commodity_sales`,
                                    instr(`commodity_sales`, '"commodityEntitlementUuid":"') + length('"commodityEntitlementUuid":"'),
                                    instr(
                                        substr(
                                            `commodity_sales`,
                                            instr(`commodity_sales`, '"commodityEntitlementUuid":"') + length('"commodityEntitlementUuid":"')
                                        ),
                                        '"'
                                    ) - 1
                                )
                            ELSE NULL
                        END,
                        `uuid`
                    ),
                    `uuid`,
                    `customer_uuid`,
                    `organization_id`,
                    `commodity_sales`,
                    `redemption_date`,
                    `status`,
                    `sync_date`,
                    `sync_status`,
                    `env_profile`
                FROM `redemption_table`
                ORDER BY COALESCE(`redemption_date`, 0) ASC
                """.trimIndent()
            )

            // Unlike the commission migration, the old table is dropped outright, which frees its
            // name for the rename below.
            database.execSQL("DROP TABLE `redemption_table`")
            database.execSQL("ALTER TABLE `redemption_table_new` RENAME TO `redemption_table`")
        }
    }

        /**
         * Holds the commission migration for 1 to 2 and the redemption migration for 21 to 22.
         * Room chains migrations by their start and end versions.
         */
        val ALL_MIGRATIONS: Array<Migration> = arrayOf(
            MIGRATION_1_2_ADD_COMMISSION_TABLE_WITH_UUID,
            MIGRATION_21_22
        )
    }
    
}
