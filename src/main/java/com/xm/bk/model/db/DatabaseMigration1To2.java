/*
 * Upgrades the Room database schema from version 1 to version 2 by running one SQL statement,
 * which is decrypted from a stored string each time migrate is called.
 */
package com.xm.bk.model.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quavafen.template.StringCipher;

/*
数据库从版本1升级到版本2
*/
class DatabaseMigration1To2 extends Migration {

    public DatabaseMigration1To2() {
        // Sets the start and end versions, 1 and 2, that Room uses to pick this migration during
        // an upgrade.
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL(StringCipher.decrypt("bmN3c2N3F2d2dHxoEXt0F3x4ZxdzaGRiZmEXUmNWWkZcTEVXd1lGXkdOVhAFUUdBUkBoWlNWEGR/Zndwd2UTeXlkDX9nfnseF1NUV0RIVl1ATm1DSkdTUA14fGZydXJhF3h/eRF8Z3t+GxNXVVFZVFVdRUtoWlNWEGR/Zndwd2UTeXlkDX9nfnseF1NUV0RIVl1ATm1HWlNWEGR/Zndwd2UfF1ZRXkJXRmhbU1MXf355dHV3ZRJ5fGMWfnh9fh4XUlRHXltVTRF7fGN3cHZlGhBNREZbWldXE354ZGh2d2AbEldSWllFQ0VSEn58Y3Zwc2IBEVJWUkFUUxdidXVlEnx4Zhd9Ynp8ARFSU0JGWGxQU15IQ1NGUm1VWltaUA14fGZydXJhF3h/eRF8Z3t+GxNXX1RNEXt8Y3dwdmUWYH94f3Nlaxd4cm8QbGRmfX58dGFye3VjZRJ8eGYXfWJ6fAERUkFYQENTF39+eXR1d2USeXxjFn54fX4b"));
    }
}
