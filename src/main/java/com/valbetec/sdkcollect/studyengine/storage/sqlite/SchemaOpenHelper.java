/*
 * Creates and migrates a SQLite schema from the TableDefinition list that subclasses supply
 * through getTables. On creation each valid definition becomes a create-table statement: table u_i
 * gets a text primary key and all others an autoincrement integer key. On upgrade, onUpgrade maps
 * each table name to an action chosen by the old version, and migrate applies it: -1 runs the
 * create statement, 0 leaves the table as is, and a positive count rebuilds the table while
 * copying all but that many trailing defined columns. Errors during creation and during the
 * rebuild are swallowed.
 */
package com.valbetec.sdkcollect.studyengine.storage.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SchemaOpenHelper extends SQLiteOpenHelper {

    public SchemaOpenHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    //onUpgrade中根据旧版本号决定每个表是重建、跳过还是删除最后几列
    //table列新增和删除时需要修改版本号
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an old version of 1, 2 or 3 that is below the new version fills this map.
        Map<String,Integer> tableAlmostDeletedColumnCount = new HashMap<>();
        //根据不同oldVersion执行删除列的动作
        if(oldVersion<newVersion && oldVersion == 1){//版本升级
            // From version 1, the copy into the rebuilt d_i leaves out the last 9 names of the
            // current definition, so those columns start out null or at the integer default 0.
            tableAlmostDeletedColumnCount.put("d_i",9);//删除最后的9列
            // The -1 path runs the if-not-exists create statement, so it adds a table missing from
            // the old file and leaves an existing one unchanged.
            tableAlmostDeletedColumnCount.put("u_i",-1); //-1代表重建table
            tableAlmostDeletedColumnCount.put("r_i",-1); //-1代表重建table
        }else if(oldVersion<newVersion && oldVersion == 2){
            tableAlmostDeletedColumnCount.put("d_i",8);//删除最后的8列
            tableAlmostDeletedColumnCount.put("u_i",-1); //-1代表重建table
            tableAlmostDeletedColumnCount.put("r_i",-1); //-1代表重建table
        }else if(oldVersion<newVersion && oldVersion == 3){
            tableAlmostDeletedColumnCount.put("d_i",1);//删除最后的1列
            tableAlmostDeletedColumnCount.put("u_i",0);//没有变化，跳过
            tableAlmostDeletedColumnCount.put("r_i",-1); //-1代表重建table
        }
        migrate(db,tableAlmostDeletedColumnCount);

    }

    /**
     *
     * @param map -1代表重建表结构;0代表不重建表结构;其他代表删除最后map.value个column
     */
    private void migrate(SQLiteDatabase db,Map<String,Integer> map){
        // With no definitions there is nothing to migrate.
        List<TableDefinition> tables = getTables();
        if (tables == null || tables.size() < 1) {
            return;
        }

        for (TableDefinition table : tables) {
            if (table != null && table.isValid() ) {
                if(map.get(table.name)==-1){ //-1代表重建表
                    // u_i keeps its text key, matching the choice made in getCreateStatements.
                    if("u_i".equals(table.name)){
                        db.execSQL(buildTextKeyTableSql(table));
                    }else {
                        db.execSQL(buildIntegerKeyTableSql(table));
                    }
                } else if(map.get(table.name)==0){//0代表不重建表结构，此情况跳过

                }else { //其他代表delete最后map.value column
                    //sqlite不能删除column,只能重建table
                    try {
                        // Rename, recreate, copy, backfill and drop run in one transaction.
                        // setTransactionSuccessful is reached only if every statement succeeds;
                        // otherwise endTransaction rolls back and the swallowed exception leaves
                        // the table as it was.
                        db.beginTransaction();
                        String tempTableName = table.name+"_temp";
                        String sql1 = "ALTER TABLE "+table.name+ " RENAME TO "+tempTableName;
                        db.execSQL(sql1);
                        // The rebuilt table always uses the integer-key builder.
                        String sql2 = buildIntegerKeyTableSql(table);
                        db.execSQL(sql2);
                        String  insertcolumns = joinColumns(table.columnNames,map.get(table.name));
                        // Copies only the leading columns by name; for example, with 20 defined
                        // names and a count of 8, the first 12 are copied.
                        String sql3 = "INSERT INTO "+table.name+" ("+insertcolumns+")"+ "  SELECT "+insertcolumns+" FROM "+tempTableName;
                        db.execSQL(sql3);
                        // Fills s15 and s16 for copied rows whose s15 is null and whose s4 differs
                        // from a fixed value. The table must have s4, s15 and s16, or this throws
                        // and the whole rebuild rolls back.
                        String update= "UPDATE "+table.name+" SET s15='local',s16=0 WHERE s15 is null and s4!='知了收藏'";
                        db.execSQL(update);
                        String sql4 = "DROP TABLE IF EXISTS "+tempTableName;
                        db.execSQL(sql4);
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                    } finally {
                        db.endTransaction();
                    }
                }
            }
        }
    }

    /**
     * Joins the first args.length-num names with commas; for example, {a,b,c,d} with num 1 gives
     * "a,b,c", and a num at or above the length gives "".
     */
    private String joinColumns(String[] args,int num){
        String joined="";
        for(int i=0;i<args.length-num;i++){
            if(i!=args.length-num-1){
                joined=joined+args[i]+",";
            }else if(i==args.length-num-1){
                joined=joined+args[i];
            }
        }
        return joined;
    }

    /**
     * Any Throwable stops the loop, so later statements are not run, and onCreate still returns
     * normally.
     */
    private void createTables(SQLiteDatabase db){
        try {
            List<String> sqlTables = getCreateStatements();
            if(sqlTables!=null&&db!=null){
                for(String sql:sqlTables){
                    if(!TextUtils.isEmpty(sql))
                    db.execSQL(sql);
                }
            }
        }catch (Throwable e){

        }
    }

    /**
     * 拼接以text类型列为主键的建表语句
     */
     private String buildTextKeyTableSql(TableDefinition tds) {
        // For example, name u_i, id _id and a column k of type text give "create table if not
        // exists u_i (_id text primary key, k text);".
        StringBuilder scriptBuilder = new StringBuilder();
        scriptBuilder.append("create table if not exists ");
        scriptBuilder.append(tds.name);
        scriptBuilder.append(" (");
        scriptBuilder.append(tds.idColumn);
        scriptBuilder.append(" text primary key, ");
        for (int i = 0; i < tds.columnNames.length; i++) {
            scriptBuilder.append(tds.columnNames[i]);
            scriptBuilder.append(" ");
            scriptBuilder.append(tds.columnTypes[i]);
            if (i == tds.columnNames.length - 1) {
                scriptBuilder.append(");");
            } else {
                scriptBuilder.append(", ");
            }
        }
        return scriptBuilder.toString();
    }

    /**
     * 拼接以自增integer列为主键的建表语句，integer类型的列默认值为0
     */
    private String buildIntegerKeyTableSql(TableDefinition tds) {
        //StringBuilder一个自动增长的String 非线程安全
        StringBuilder scriptBuilder = new StringBuilder();
        scriptBuilder.append("create table if not exists ");
        scriptBuilder.append(tds.name);
        scriptBuilder.append(" (");
        scriptBuilder.append(tds.idColumn);
        scriptBuilder.append(" integer primary key autoincrement, ");
        for (int i = 0; i < tds.columnNames.length; i++) {
            scriptBuilder.append(tds.columnNames[i]);
            //添加空格 空格作用在于字符之间有区分 拼接之后方便解析
            scriptBuilder.append(" ");
            scriptBuilder.append(tds.columnTypes[i]);
            // The match on "integer" is exact and case-sensitive; only such columns get default 0.
            if (TextUtils.equals(tds.columnTypes[i],"integer")) {
                scriptBuilder.append(" ");
                scriptBuilder.append("default 0");
            }
            if (i == tds.columnNames.length - 1) {
                scriptBuilder.append(");");
            } else {
                scriptBuilder.append(", ");
            }
        }
        return scriptBuilder.toString();
    }

    /**
     * Returns null when there are no definitions or when any error occurs; invalid definitions are
     * skipped without notice.
     */
    private List<String> getCreateStatements() {
        List<String> scripts = null;
        try {
            List<TableDefinition> tables = getTables();
            if (tables != null && tables.size() >= 1) {
                scripts = new ArrayList<String>();
                for (TableDefinition table : tables) {
                    if (table != null && table.isValid()) {
                        //根据表名获取不同sql语句
                        if("u_i".equals(table.name)){
                            scripts.add(buildTextKeyTableSql(table));
                        }else {
                            scripts.add(buildIntegerKeyTableSql(table));
                        }
                    }
                }
            }

        } catch (Throwable e) {
            scripts = null;
        }
        return scripts;
    }

    protected abstract List<TableDefinition> getTables();

}
