/*
 * Wraps a SqlDriver with typed reads and writes for app-flow steps, transactions, transaction
 * steps, scanned items, orders, reasons and pieces. Each read returns a Query whose cursor mapper
 * turns one row into a caller-supplied type. A second overload of each read builds the table's row
 * class. Each query listens on its table by name through the driver. Each write runs one SQL
 * statement and then calls notifyQueries with the same table name, so live queries on that table
 * re-run. Statements whose SQL text changes with a null argument (IS versus =) or with a list
 * length pass a null identifier, so the driver caches no prepared statement for them.
 */
package io.garlafen.appflow.db

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import io.garlafen.appflow.db.migrations.AppFlowStepTable
import io.garlafen.appflow.db.migrations.OrderDBO
import io.garlafen.appflow.db.migrations.PieceDBO
import io.garlafen.appflow.db.migrations.ReasonDBO
import io.garlafen.appflow.db.migrations.ScannedItemsTable
import io.garlafen.appflow.db.migrations.TransactionStepsTable

/**
 * Reads and writes share the one driver passed to TransacterImpl. Inside a transaction { } block,
 * notifyQueries holds its table notifications until the transaction commits; outside one,
 * listeners fire right away.
 */
public class AppFlowDatabaseQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Reads every row whose config_hash equals the argument, in SELECT * column order; the twelve
   * cursor positions map one to one onto the mapper's parameters. Columns read with !! throw
   * NullPointerException when the stored value is null. Only value, pre_conditions,
   * post_conditions and parent_id may be null in rows read here.
   */
  public fun <T : Any> getAppFlowSteps(config_hash: String, mapper: (
    id: Long,
    config_hash: String,
    type: String,
    config: String,
    ui: String,
    action: String,
    value: String?,
    action_id: String,
    pre_conditions: String?,
    post_conditions: String?,
    flow_id: String,
    parent_id: Long?
  ) -> T): Query<T> = GetAppFlowStepsQuery(config_hash) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getLong(11)
    )
  }

  /**
   * Same query as the generic overload, building one AppFlowStepTable per row; config_hash_ keeps
   * the lambda parameter from shadowing the method's own config_hash.
   */
  public fun getAppFlowSteps(config_hash: String): Query<AppFlowStepTable> = getAppFlowSteps(config_hash) { id, config_hash_, type, config, ui, action, value_, action_id, pre_conditions, post_conditions, flow_id, parent_id ->
    AppFlowStepTable(
      id,
      config_hash_,
      type,
      config,
      ui,
      action,
      value_,
      action_id,
      pre_conditions,
      post_conditions,
      flow_id,
      parent_id
    )
  }

  /**
   * Runs the same SELECT * ... WHERE config_hash = ? as getAppFlowSteps, under its own identifier.
   * It returns whole rows, not a flag, so presence is decided by the caller, for example by
   * checking whether executeAsList is empty or executeAsOneOrNull is null.
   */
  public fun <T : Any> isAppFlowStepsPresent(config_hash: String, mapper: (
    id: Long,
    config_hash: String,
    type: String,
    config: String,
    ui: String,
    action: String,
    value: String?,
    action_id: String,
    pre_conditions: String?,
    post_conditions: String?,
    flow_id: String,
    parent_id: Long?
  ) -> T): Query<T> = IsAppFlowStepsPresentQuery(config_hash) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getLong(11)
    )
  }

  /**
   * Row-class overload with the same mapping as getAppFlowSteps(config_hash).
   */
  public fun isAppFlowStepsPresent(config_hash: String): Query<AppFlowStepTable> = isAppFlowStepsPresent(config_hash) { id, config_hash_, type, config, ui, action, value_, action_id, pre_conditions, post_conditions, flow_id, parent_id ->
    AppFlowStepTable(
      id,
      config_hash_,
      type,
      config,
      ui,
      action,
      value_,
      action_id,
      pre_conditions,
      post_conditions,
      flow_id,
      parent_id
    )
  }

  /**
   * Unfiltered read of the whole table. Having no parameters, it uses the library's Query factory
   * with a fixed identifier instead of a private query class. It listens on AppFlowStepTable, so
   * every step insert or delete in this class re-runs it.
   */
  public fun <T : Any> getAllAppFlowSteps(mapper: (
    id: Long,
    config_hash: String,
    type: String,
    config: String,
    ui: String,
    action: String,
    value: String?,
    action_id: String,
    pre_conditions: String?,
    post_conditions: String?,
    flow_id: String,
    parent_id: Long?
  ) -> T): Query<T> = Query(1_423_622_370, arrayOf("AppFlowStepTable"), driver, "AppFlowDatabase.sq",
      "getAllAppFlowSteps", "SELECT * FROM AppFlowStepTable") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10)!!,
      cursor.getLong(11)
    )
  }

  public fun getAllAppFlowSteps(): Query<AppFlowStepTable> = getAllAppFlowSteps { id, config_hash, type, config, ui, action, value_, action_id, pre_conditions, post_conditions, flow_id, parent_id ->
    AppFlowStepTable(
      id,
      config_hash,
      type,
      config,
      ui,
      action,
      value_,
      action_id,
      pre_conditions,
      post_conditions,
      flow_id,
      parent_id
    )
  }

  /**
   * Looks up task_identifier for a transaction_id. A null argument matches rows whose
   * transaction_id IS NULL, rather than matching nothing as = NULL would. Every task_identifier
   * read must be non-null, or the !! throws.
   */
  public fun getTransactionIdentifier(transaction_id: String?): Query<String> = GetTransactionIdentifierQuery(transaction_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Maps the single transaction_id column of rows whose id equals the argument. That column is
   * bound from a nullable value on insert, so a stored null makes the !! throw when the row is
   * read.
   */
  public fun <T : Any> getTransactionId(id: String, mapper: (transaction_id: String) -> T):
      Query<T> = GetTransactionIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!
    )
  }

  public fun getTransactionId(id: String): Query<GetTransactionId> = getTransactionId(id) { transaction_id ->
    GetTransactionId(
      transaction_id
    )
  }

  /**
   * Returns flow_id of one row; with LIMIT 1 and no ORDER BY, SQLite decides which row that is. An
   * empty table yields no rows, so executeAsOne fails while executeAsOneOrNull returns null.
   */
  public fun getFlowOfFirstTransaction(): Query<String> = Query(-1_835_906_934, arrayOf("TransactionTable"), driver,
      "AppFlowDatabase.sq", "getFlowOfFirstTransaction", "SELECT flow_id FROM TransactionTable LIMIT 1") {
      cursor ->
    cursor.getString(0)!!
  }

  /**
   * The nullable transaction_id selects IS NULL or = in the private query. The mapper's parameter
   * order differs from the cursor's column order, so the indexes cross: type reads position 3 and
   * action_id reads position 2. parent_id, branch_id and reference_number come from the last three
   * positions.
   */
  public fun <T : Any> getTransactionStepsData(transaction_id: String?, mapper: (
    id: String,
    transaction_id: String?,
    type: String,
    action_id: String,
    parent_id: String?,
    branch_id: String?,
    status: String,
    response: String?,
    reference_number: String?
  ) -> T): Query<T> = GetTransactionStepsDataQuery(transaction_id) { cursor ->
    // SELECT * yields the table's column order: id, transaction_id, action_id, type, status,
    // response, then parent_id, branch_id, reference_number (added by migrations).
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(3)!!,
      cursor.getString(2)!!,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(8)
    )
  }

  /**
   * Named arguments keep the crossed order from swapping fields. A null response is stored in the
   * object as an empty string, so callers cannot tell a missing response from an empty one.
   */
  public fun getTransactionStepsData(transaction_id: String?): Query<TransactionStepsTable> = getTransactionStepsData(transaction_id) { id, transaction_id_, type, action_id, parent_id, branch_id, status, response, reference_number ->
    TransactionStepsTable(
      id = id,
      transaction_id = transaction_id_,
      action_id = action_id,
      type = type,
      status = status,
      response = response ?: "",
      parent_id = parent_id,
      branch_id = branch_id,
      reference_number = reference_number
    )
  }

  /**
   * Returns the scanned_item column of every row with this id, one string per matching row.
   */
  public fun getScannedItems(id: String): Query<String> = GetScannedItemsQuery(id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Selects rows matching either reference_number or id, so more than one row may come back when
   * the two point at different orders. All six columns are read without !!, so nulls reach the
   * mapper.
   */
  public fun <T : Any> getCurrentOrderData(reference_number: String?, id: String, mapper: (
    id: String?,
    reference_number: String?,
    order_number: String?,
    cod_amount: Double?,
    final_amount_for_payment: Double?,
    cod_collection_mode: String?
  ) -> T): Query<T> = GetCurrentOrderDataQuery(reference_number, id) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getDouble(3),
      cursor.getDouble(4),
      cursor.getString(5)
    )
  }

  /**
   * id_!! makes a row with a null id throw here, even though the generic overload accepts it.
   */
  public fun getCurrentOrderData(reference_number: String?, id: String): Query<OrderDBO> = getCurrentOrderData(reference_number, id) { id_, reference_number_, order_number, cod_amount, final_amount_for_payment, cod_collection_mode ->
    OrderDBO(
      id_!!,
      reference_number_,
      order_number,
      cod_amount,
      final_amount_for_payment,
      cod_collection_mode
    )
  }

  /**
   * A null order_reference_number matches rows where that column IS NULL; the three text columns
   * are read with !!, so a null in any of them throws.
   */
  public fun <T : Any> getReasonData(order_reference_number: String?, mapper: (
    id: Long?,
    order_reference_number: String,
    reason_id: String,
    name: String
  ) -> T): Query<T> = GetReasonDataQuery(order_reference_number) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  /**
   * id!! requires every matched row to have a non-null id.
   */
  public fun getReasonData(order_reference_number: String?): Query<ReasonDBO> = getReasonData(order_reference_number) { id, order_reference_number_, reason_id, name ->
    ReasonDBO(
      id!!,
      order_reference_number_,
      reason_id,
      name
    )
  }

  /**
   * Counts pieces whose updated_quantity exceeds quantity, or every piece when quantity is null;
   * the private query shows how the null case is expressed.
   */
  public fun getPieceCount(quantity: Long?): Query<Long> = GetPieceCountQuery(quantity) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads twelve columns in PieceDBO column order, every one as nullable. locked, qc_required and
   * otp_verification are read with getBoolean from the stored integer.
   */
  public fun <T : Any> getPieceData(order_reference_number: String?, mapper: (
    id: Long?,
    order_reference_number: String?,
    cod_amount: Double?,
    menu_description: String?,
    reference_number: String?,
    quantity: Long?,
    updated_quantity: Long?,
    locked: Boolean?,
    qc_status: String?,
    pack_reference_number: String?,
    qc_required: Boolean?,
    otp_verification: Boolean?
  ) -> T): Query<T> = GetPieceDataQuery(order_reference_number) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getDouble(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getBoolean(7),
      cursor.getString(8),
      cursor.getString(9),
      cursor.getBoolean(10),
      cursor.getBoolean(11)
    )
  }

  /**
   * The only check this overload adds over the generic one is id!!.
   */
  public fun getPieceData(order_reference_number: String?): Query<PieceDBO> = getPieceData(order_reference_number) { id, order_reference_number_, cod_amount, menu_description, reference_number, quantity, updated_quantity, locked, qc_status, pack_reference_number, qc_required, otp_verification ->
    PieceDBO(
      id!!,
      order_reference_number_,
      cod_amount,
      menu_description,
      reference_number,
      quantity,
      updated_quantity,
      locked,
      qc_status,
      pack_reference_number,
      qc_required,
      otp_verification
    )
  }

  /**
   * SQLite's last_insert_rowid() is per connection, so call this on the same connection right
   * after the insert, for example inside the same transaction. It registers on no table, so it is
   * an ExecutableQuery and cannot be listened to.
   */
  public fun lastInsertRowId(): ExecutableQuery<Long> = Query(973_437_927, driver, "AppFlowDatabase.sq",
      "lastInsertRowId", "SELECT last_insert_rowid()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Appends one step row. id is not in the column list, so the table definition supplies its
   * value.
   */
  public fun insertIntoAppFlowSteps(
    config_hash: String,
    type: String?,
    config: String?,
    ui: String?,
    action: String,
    value_: String?,
    action_id: String?,
    pre_conditions: String?,
    post_conditions: String?,
    flow_id: String?,
    parent_id: Long?,
  ) {
    // Eleven placeholders are bound at zero-based indexes 0 to 10 in column-list order. type,
    // config, ui, action_id and flow_id may be bound as null here, but the reads use !! on those
    // columns, so such a row throws when read.
    driver.execute(-1_650_629_968, """
        |INSERT INTO AppFlowStepTable (
        |config_hash,
        |type, config, ui,
        |action, value, action_id,
        |pre_conditions, post_conditions,
        |flow_id, parent_id)
        |VALUES ( ?, ?, ?,
        |   ?, ?, ?,
        |    ?, ?,
        |    ?, ?, ?
        |    )
        """.trimMargin(), 11) {
          bindString(0, config_hash)
          bindString(1, type)
          bindString(2, config)
          bindString(3, ui)
          bindString(4, action)
          bindString(5, value_)
          bindString(6, action_id)
          bindString(7, pre_conditions)
          bindString(8, post_conditions)
          bindString(9, flow_id)
          bindLong(10, parent_id)
        }
    // Emitting AppFlowStepTable reaches the listeners of getAppFlowSteps, isAppFlowStepsPresent
    // and getAllAppFlowSteps.
    notifyQueries(-1_650_629_968) { emit ->
      emit("AppFlowStepTable")
    }
  }

  /**
   * Deletes the steps for every hash in the collection in one statement.
   */
  public fun deleteAppFlowSteps(config_hash: Collection<String>) {
    // createArguments builds a parenthesised placeholder list with one ? per element; for example,
    // three hashes give (?, ?, ?). Because the SQL text depends on the size, the statement passes
    // a null identifier.
    val configHashIndexes = createArguments(count = config_hash.size)
    driver.execute(null, """DELETE FROM AppFlowStepTable WHERE config_hash IN $configHashIndexes""",
        config_hash.size) {
      // Binds in iteration order, so the element at position i fills placeholder i.
      config_hash.forEachIndexed { index, elem ->
          bindString(index + 0, elem)
      }
    }
    notifyQueries(650_787_874) { emit ->
      emit("AppFlowStepTable")
    }
  }

  /**
   * INSERT OR REPLACE replaces a row that collides on a unique or primary key instead of failing.
   * Calling it again with the same key therefore overwrites transaction_id, flow_id and
   * task_identifier.
   */
  public fun insertIntoTransactionTable(
    id: String,
    transaction_id: String?,
    flow_id: String,
    task_identifier: String,
  ) {
    driver.execute(497_070_280,
        """INSERT OR REPLACE INTO TransactionTable (id,transaction_id, flow_id, task_identifier) VALUES (?,?,?,?)""",
        4) {
          bindString(0, id)
          bindString(1, transaction_id)
          bindString(2, flow_id)
          bindString(3, task_identifier)
        }
    notifyQueries(497_070_280) { emit ->
      emit("TransactionTable")
    }
  }

  /**
   * Clears every transaction row; it runs the same DELETE as dropTransactionTables under a
   * different identifier.
   */
  public fun removeAllTransactions() {
    driver.execute(-161_938_765, """DELETE FROM TransactionTable""", 0)
    notifyQueries(-161_938_765) { emit ->
      emit("TransactionTable")
    }
  }

  /**
   * The parameter shares its type's name, so TransactionStepsTable inside the body refers to the
   * argument. The bind indexes follow this column list (type before parent_id, status after
   * branch_id), not the SELECT * order.
   */
  public fun insertOrUpdateTransactionStepsTable(TransactionStepsTable: TransactionStepsTable) {
    driver.execute(1_767_819_649,
        """INSERT OR REPLACE INTO TransactionStepsTable (id, transaction_id, action_id, type,parent_id, branch_id, status, response,reference_number) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        9) {
          bindString(0, TransactionStepsTable.id)
          bindString(1, TransactionStepsTable.transaction_id)
          bindString(2, TransactionStepsTable.action_id)
          bindString(3, TransactionStepsTable.type)
          bindString(4, TransactionStepsTable.parent_id)
          bindString(5, TransactionStepsTable.branch_id)
          bindString(6, TransactionStepsTable.status)
          bindString(7, TransactionStepsTable.response)
          bindString(8, TransactionStepsTable.reference_number)
        }
    notifyQueries(1_767_819_649) { emit ->
      emit("TransactionStepsTable")
    }
  }

  /**
   * Matches on the id column only; rows are not selected by transaction_id here.
   */
  public fun removeStepsForTransaction(id: String) {
    driver.execute(1_271_206_905, """DELETE FROM TransactionStepsTable WHERE id = ?""", 1) {
          bindString(0, id)
        }
    notifyQueries(1_271_206_905) { emit ->
      emit("TransactionStepsTable")
    }
  }

  /**
   * Removes every step row with this action_id, whatever its transaction.
   */
  public fun removeStepsForAction(action_id: String) {
    driver.execute(1_806_153_787,
        """DELETE FROM TransactionStepsTable WHERE action_id = ?""", 1) {
          bindString(0, action_id)
        }
    notifyQueries(1_806_153_787) { emit ->
      emit("TransactionStepsTable")
    }
  }

  /**
   * Empties the steps table; the SQL is the same as dropTransactionStepsTables.
   */
  public fun removeAllSteps() {
    driver.execute(-119_797_879, """DELETE FROM TransactionStepsTable""", 0)
    notifyQueries(-119_797_879) { emit ->
      emit("TransactionStepsTable")
    }
  }

  /**
   * INSERT OR REPLACE overwrites a row that collides on a unique or primary key. getScannedItems
   * and removeScannedItemsForTransaction both filter on id.
   */
  public fun insertScannedItem(scannedItems: ScannedItemsTable) {
    driver.execute(1_614_728_043,
        """INSERT OR REPLACE INTO ScannedItemsTable (id, transaction_id, scanned_item, action_id) VALUES (?, ?, ?, ?)""",
        4) {
          bindString(0, scannedItems.id)
          bindString(1, scannedItems.transaction_id)
          bindString(2, scannedItems.scanned_item)
          bindString(3, scannedItems.action_id)
        }
    notifyQueries(1_614_728_043) { emit ->
      emit("ScannedItemsTable")
    }
  }

  /**
   * Deletes the scanned items whose id equals the argument, the same column getScannedItems
   * filters on.
   */
  public fun removeScannedItemsForTransaction(id: String) {
    driver.execute(942_644_456, """DELETE FROM ScannedItemsTable WHERE id = ?""", 1) {
          bindString(0, id)
        }
    notifyQueries(942_644_456) { emit ->
      emit("ScannedItemsTable")
    }
  }

  public fun removeAllScannedItems() {
    driver.execute(13_611_278, """DELETE FROM ScannedItemsTable""", 0)
    notifyQueries(13_611_278) { emit ->
      emit("ScannedItemsTable")
    }
  }

  /**
   * Despite the name, this removes all rows with DELETE. The table and its schema stay, so later
   * inserts work without recreating it.
   */
  public fun dropAppFlowStepTables() {
    driver.execute(-2_048_919_630, """DELETE FROM AppFlowStepTable""", 0)
    notifyQueries(-2_048_919_630) { emit ->
      emit("AppFlowStepTable")
    }
  }

  /**
   * Row delete, not DROP; the SQL is the same as removeAllTransactions.
   */
  public fun dropTransactionTables() {
    driver.execute(-2_014_201_355, """DELETE FROM TransactionTable""", 0)
    notifyQueries(-2_014_201_355) { emit ->
      emit("TransactionTable")
    }
  }

  /**
   * Row delete, not DROP; the SQL is the same as removeAllSteps.
   */
  public fun dropTransactionStepsTables() {
    driver.execute(-1_218_182_436, """DELETE FROM TransactionStepsTable""", 0)
    notifyQueries(-1_218_182_436) { emit ->
      emit("TransactionStepsTable")
    }
  }

  /**
   * Row delete, not DROP; the SQL is the same as removeAllScannedItems.
   */
  public fun dropScannedItemsTables() {
    driver.execute(-336_042_653, """DELETE FROM ScannedItemsTable""", 0)
    notifyQueries(-336_042_653) { emit ->
      emit("ScannedItemsTable")
    }
  }

  /**
   * Plain INSERT: if the new row breaks a table constraint, the statement throws instead of
   * replacing the old row.
   */
  public fun insertCurrentOrder(dbo: OrderDBO) {
    driver.execute(2_136_328_205,
        """INSERT INTO OrderDBO(
    |    id,
    |    reference_number,
    |    order_number,
    |    cod_amount,
    |    final_amount_for_payment,
    |    cod_collection_mode
    |) VALUES (?, ?, ?, ?, ?, ?)
    """.trimMargin(), 6) {
          bindString(0, dbo.id)
          bindString(1, dbo.reference_number)
          bindString(2, dbo.order_number)
          // The two amounts bind as doubles; a null value binds SQL NULL.
          bindDouble(3, dbo.cod_amount)
          bindDouble(4, dbo.final_amount_for_payment)
          bindString(5, dbo.cod_collection_mode)
        }
    notifyQueries(2_136_328_205) { emit ->
      emit("OrderDBO")
    }
  }

  /**
   * Clears every order row; there is no per-order delete.
   */
  public fun deleteCurrentOrderData() {
    driver.execute(936_311_881, """DELETE FROM OrderDBO""", 0)
    notifyQueries(936_311_881) { emit ->
      emit("OrderDBO")
    }
  }

  /**
   * id is left out of the column list, so the table definition supplies it. The row-class overload
   * of getReasonData then requires that id to be non-null.
   */
  public fun insertReason(dbo: ReasonDBO) {
    driver.execute(-1_327_208_708, """
        |INSERT INTO ReasonDBO(
        |    order_reference_number,
        |    reason_id,
        |    name
        |) VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, dbo.order_reference_number)
          bindString(1, dbo.reason_id)
          bindString(2, dbo.name)
        }
    notifyQueries(-1_327_208_708) { emit ->
      emit("ReasonDBO")
    }
  }

  public fun deleteReasonData() {
    driver.execute(-493_016_776, """DELETE FROM ReasonDBO""", 0)
    notifyQueries(-493_016_776) { emit ->
      emit("ReasonDBO")
    }
  }

  /**
   * Nine columns are bound. id, locked and otp_verification are left out, so they take the table's
   * defaults until lockPieces or updatePieceQcStatusAndOtpVerification set the last two.
   */
  public fun insertPiece(dbo: PieceDBO) {
    driver.execute(1_756_577_590, """
        |INSERT INTO PieceDBO(
        |    order_reference_number,
        |    cod_amount,
        |    menu_description,
        |    reference_number,
        |    quantity,
        |    updated_quantity,
        |    qc_required,
        |    qc_status,
        |    pack_reference_number
        |) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(0, dbo.order_reference_number)
          bindDouble(1, dbo.cod_amount)
          bindString(2, dbo.menu_description)
          bindString(3, dbo.reference_number)
          bindLong(4, dbo.quantity)
          bindLong(5, dbo.updated_quantity)
          // bindBoolean stores the flag as an integer, which getBoolean reads back on select.
          bindBoolean(6, dbo.qc_required)
          bindString(7, dbo.qc_status)
          bindString(8, dbo.pack_reference_number)
        }
    notifyQueries(1_756_577_590) { emit ->
      emit("PieceDBO")
    }
  }

  /**
   * Sets locked = 1 on every piece of one order; a null argument locks the pieces whose
   * order_reference_number IS NULL. The SQL text varies with null, so execute gets no identifier.
   */
  public fun lockPieces(order_reference_number: String?) {
    driver.execute(null, """UPDATE PieceDBO SET locked = 1 WHERE order_reference_number ${ if (order_reference_number == null) "IS" else "=" } ?""", 1) {
          bindString(0, order_reference_number)
        }
    notifyQueries(994_977_967) { emit ->
      emit("PieceDBO")
    }
  }

  /**
   * Writes updated_quantity on every piece with this reference_number. A null quantity sets the
   * column to NULL, and a null reference_number targets rows where that column IS NULL.
   */
  public fun updatePieceQuantity(quantity: Long?, reference_number: String?) {
    driver.execute(null, """UPDATE PieceDBO SET updated_quantity = ? WHERE reference_number ${ if (reference_number == null) "IS" else "=" } ?""", 2) {
          bindLong(0, quantity)
          bindString(1, reference_number)
        }
    notifyQueries(1_062_426_065) { emit ->
      emit("PieceDBO")
    }
  }

  public fun updatePieceQcStatusAndOtpVerification(
    qc_status: String?,
    otp_verification: Boolean?,
    quantity: Long?,
    reference_number: String?,
  ) {
    // Binds in SET order, then the WHERE value: qc_status, otp_verification, updated_quantity,
    // reference_number. The quantity argument lands in updated_quantity, not in quantity.
    driver.execute(null, """UPDATE PieceDBO SET qc_status = ?, otp_verification = ?, updated_quantity = ? WHERE reference_number ${ if (reference_number == null) "IS" else "=" } ?""", 4) {
          bindString(0, qc_status)
          bindBoolean(1, otp_verification)
          bindLong(2, quantity)
          bindString(3, reference_number)
        }
    notifyQueries(-973_790_823) { emit ->
      emit("PieceDBO")
    }
  }

  /**
   * Removes every piece row, across all orders.
   */
  public fun deletePieceData() {
    driver.execute(-202_996_402, """DELETE FROM PieceDBO""", 0)
    notifyQueries(-202_996_402) { emit ->
      emit("PieceDBO")
    }
  }

  /**
   * Query bound to one config_hash. execute runs each time the query is executed, so a listener
   * re-executing after a notification on AppFlowStepTable sees the current rows.
   */
  private inner class GetAppFlowStepsQuery<out T : Any>(
    public val config_hash: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers under the same table name the step writes emit; the strings must match exactly for
     * changes to reach this query.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("AppFlowStepTable", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("AppFlowStepTable", listener = listener)
    }

    /**
     * The SQL text is fixed, so a non-null identifier lets the driver reuse a prepared statement.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(727_281_391, """SELECT * FROM AppFlowStepTable WHERE config_hash = ?""",
        mapper, 1) {
      bindString(0, config_hash)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getAppFlowSteps"
  }

  /**
   * Same shape and SQL as GetAppFlowStepsQuery; only the identifier and the toString label differ.
   */
  private inner class IsAppFlowStepsPresentQuery<out T : Any>(
    public val config_hash: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("AppFlowStepTable", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("AppFlowStepTable", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(349_291_738, """SELECT * FROM AppFlowStepTable WHERE config_hash = ?""",
        mapper, 1) {
      bindString(0, config_hash)
    }

    override fun toString(): String = "AppFlowDatabase.sq:isAppFlowStepsPresent"
  }

  /**
   * Reads transaction_id by the row's id and listens on TransactionTable, which
   * insertIntoTransactionTable, removeAllTransactions and dropTransactionTables emit.
   */
  private inner class GetTransactionIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TransactionTable", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TransactionTable", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-363_870_718, """SELECT transaction_id FROM TransactionTable WHERE id = ?""",
        mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getTransactionId"
  }

  private inner class GetTransactionIdentifierQuery<out T : Any>(
    public val transaction_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TransactionTable", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TransactionTable", listener = listener)
    }

    /**
     * The SQL text is built on each execution. A null transaction_id gives "WHERE transaction_id
     * IS ?" with NULL bound, which matches NULL rows, while = NULL would match none; the changing
     * text is why the identifier is null.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT task_identifier FROM TransactionTable WHERE transaction_id ${ if (transaction_id == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, transaction_id)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getTransactionIdentifier"
  }

  private inner class GetTransactionStepsDataQuery<out T : Any>(
    public val transaction_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TransactionStepsTable", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TransactionStepsTable", listener = listener)
    }

    /**
     * Same null handling as the transaction-identifier query: IS with a bound NULL picks the steps
     * that have no transaction_id.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM TransactionStepsTable WHERE transaction_id ${ if (transaction_id == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, transaction_id)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getTransactionStepsData"
  }

  /**
   * Listens on ScannedItemsTable, which every scanned-item write in this class emits.
   */
  private inner class GetScannedItemsQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("ScannedItemsTable", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ScannedItemsTable", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_637_303_001, """SELECT scanned_item FROM ScannedItemsTable WHERE id = ?""",
        mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getScannedItems"
  }

  private inner class GetCurrentOrderDataQuery<out T : Any>(
    public val reference_number: String?,
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("OrderDBO", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("OrderDBO", listener = listener)
    }

    /**
     * The OR joins two tests. With reference_number "R1" and id "7", a row matches if its
     * reference_number is R1 or its id is 7. With a null reference_number, rows whose
     * reference_number IS NULL also match.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT * FROM OrderDBO WHERE reference_number ${ if (reference_number == null) "IS" else "=" } ? OR id = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, reference_number)
      bindString(1, id)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getCurrentOrderData"
  }

  private inner class GetReasonDataQuery<out T : Any>(
    public val order_reference_number: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("ReasonDBO", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ReasonDBO", listener = listener)
    }

    /**
     * A null order_reference_number yields IS, matching reasons stored without an order reference.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM ReasonDBO WHERE order_reference_number ${ if (order_reference_number == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, order_reference_number)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getReasonData"
  }

  private inner class GetPieceCountQuery<out T : Any>(
    public val quantity: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("PieceDBO", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("PieceDBO", listener = listener)
    }

    /**
     * With a null quantity the text reads "updated_quantity > ? OR ? IS NULL"; the bound NULL
     * makes the second test true, so every row counts. With quantity 2 it reads "... OR ? = NULL",
     * which is never true, so only the first test applies. Rows with updated_quantity 1, 3 and 5
     * then give 2, and rows with NULL updated_quantity are not counted.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT COUNT(*) FROM PieceDBO WHERE updated_quantity > ? OR ? ${ if (quantity == null) "IS" else "=" } NULL
    """.trimMargin(), mapper, 2) {
      // The same value is bound twice, once for each placeholder.
      bindLong(0, quantity)
      bindLong(1, quantity)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getPieceCount"
  }

  private inner class GetPieceDataQuery<out T : Any>(
    public val order_reference_number: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("PieceDBO", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("PieceDBO", listener = listener)
    }

    /**
     * A null order_reference_number yields IS, matching pieces stored without an order reference;
     * the result feeds the twelve-column mapper of getPieceData.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM PieceDBO WHERE order_reference_number ${ if (order_reference_number == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, order_reference_number)
    }

    override fun toString(): String = "AppFlowDatabase.sq:getPieceData"
  }
}
