/*
 * Runs as an upgrade hook that, for two tables in the opmc route, drops a table only when it
 * exists but lacks a marker column (FWEIGHT or FISFORCEDCONTROL). All four parameters are ignored,
 * so the same checks repeat on every call.
 */
package kd.opmc.epa.mservice;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;

/**
 * <p> 删除升级多余业务模型的升级服务
 * </p>
 */
public class EPADropTableUpgradeService implements IUpgradeService {

    /**
     * 升级服务执行完sql文件后执行。
     * 旧结构的表（缺少新字段）会被删除。
     *
     * @param ver         版本
     * @param iteration   迭代
     * @param dbKey       数据库标识
     * @param sqlFileName sql文件名
     * @return 始终返回 null
     */
    @Override
    public UpgradeResult afterExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {

        // The existence test comes first so the conditional DROP only runs against a present
        // table. Once the column is there, the SQL does nothing.
        if(DB.exitsTable(DBRoute.of("opmc"), "T_EPA_NORMALCONF")){
            String sql = "IF NOT EXISTS (SELECT 1 FROM KSQL_USERCOLUMNS WHERE KSQL_COL_TABNAME = 'T_EPA_NORMALCONF' AND KSQL_COL_NAME ='FWEIGHT') DROP TABLE T_EPA_NORMALCONF";
            DB.execute(DBRoute.of("opmc"), sql);
        }

        if(DB.exitsTable(DBRoute.of("opmc"), "T_EPA_PLUSMNSCONF")){
            String sql = "IF NOT EXISTS (SELECT 1 FROM KSQL_USERCOLUMNS WHERE KSQL_COL_TABNAME = 'T_EPA_PLUSMNSCONF' AND KSQL_COL_NAME ='FISFORCEDCONTROL') DROP TABLE T_EPA_PLUSMNSCONF";
            DB.execute(DBRoute.of("opmc"), sql);
        }

        return null;
    }
}
