/*
 * Stores and loads Profile rows in the SQLite `Profile` table of a RoomDatabase through fixed SQL
 * strings. The constructor builds two binding adapters and two shared delete statements once, all
 * tied to the same database, and the write methods reuse them. Each write calls PhotoMilliGrand
 * first and TordeRel just before its try, calls IcShipUltraLayout only after its statement
 * succeeds, and calls NeoPrePostTouch in finally. The read methods build a fresh CryptoMetaShow_2
 * per call, run it through TionMilliMicroInterstitial_2.EthnoSocioMain and copy each row column by
 * column into a new Profile. They close the cursor and release the statement in finally. Writes
 * and reads share one layout of 34 columns, so the SQL strings, both binders and the three row
 * readers must name the same columns in step.
 */
package com.github.shadowsocks.database;

import InMonoDeMacroTouch.DemoTransSuperReward_2;

import android.database.Cursor;

import androidx.room.CryptoMetaShow_2;
import androidx.room.EthnoTeleExaGlide_2;
import androidx.room.IvePhonoAutoPoup_2;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements Profile.ProfileDao with no per-call state beyond the five final fields, which are set
 * once in the constructor and never reassigned afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDaoImpl implements Profile.ProfileDao {
  // Every adapter and shared statement below is built on this database. Its PhotoMilliGrand,
  // TordeRel, IcShipUltraLayout and NeoPrePostTouch calls bracket each write, and every read calls
  // its PhotoMilliGrand first.
  private final RoomDatabase database;

  // Both add and insert go through this adapter, so a change to its column list or binder affects
  // both methods at once.
  private final IvePhonoAutoPoup_2<Profile> insertionAdapter;

  // Only update uses this adapter. Its binder fills 35 parameters, one more than the insert
  // binder, because the last one feeds the WHERE clause.
  private final EthnoTeleExaGlide_2<Profile> updateAdapter;

  // Created once and reused across deleteById calls. Each call takes a statement with
  // TionMilliMicroInterstitial and hands it back with MilliHyperNative, so that pairing must be
  // kept whenever the method is changed.
  private final SharedSQLiteStatement deleteByIdStatement;

  // Same take-and-hand-back pairing as deleteByIdStatement, used only by deleteAll.
  private final SharedSQLiteStatement deleteAllStatement;

  // Only stores the database and creates the four helpers; no SQL runs here. Each anonymous
  // subclass supplies its SQL through TordeRel. The two adapters also supply their parameter
  // binding through FulIstMacroFrame, which has to stay aligned with the placeholders in that SQL.
  public ProfileDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new IvePhonoAutoPoup_2<Profile>(database) {
      // TordeRel supplies the SQL text this adapter runs. It has 34 placeholders, one per listed
      // column, and FulIstMacroFrame below binds exactly indices 1 to 34.
      @Override
      public String TordeRel() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, and any other
        // id goes in as given: id 0 becomes NULL, while id 12 stays 12. OR ABORT makes a
        // constraint conflict fail the statement with an error instead of replacing or skipping
        // the row.
        return "INSERT OR ABORT INTO `Profile` (`id`,`name`,`host`,`remotePort`,`password`,`method`,`route`,`remoteDns`,`proxyApps`,`bypass`,`udpdns`,`ipv6`,`metered`,`individual`,`tx`,`rx`,`userOrder`,`plugin`,`udpFallback`,`subscription`,`mode`,`isoCode`,`limitRate`,`disconnectTime`,`groupId`,`isAuto`,`isVip`,`weight`,`ssUrl`,`score`,`gip`,`city`,`isp`,`appConnLimit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the fields of value to the placeholders in the order the column list names them,
      // starting at 1. Index and column must stay paired: putting a new column in the middle
      // shifts every later index, here, in the update binder and in the SQL.
      @Override
      public void FulIstMacroFrame(DemoTransSuperReward_2 stmt, Profile value) {
        // The id goes to index 1 unchanged. Turning 0 into NULL happens in the SQL's nullif, not
        // in this binding.
        stmt.ChronoInterDesign(1, value.getId());
        // Nullable strings are split in two. A null goes through ProtoPolyTelePoup with only the
        // index, and a non-null string goes through NessEuroAlBasic with the index and the value.
        // The same split repeats for every String field below.
        if (value.getName() == null) {
          stmt.ProtoPolyTelePoup(2);
        } else {
          stmt.NessEuroAlBasic(2, value.getName());
        }
        if (value.getHost() == null) {
          stmt.ProtoPolyTelePoup(3);
        } else {
          stmt.NessEuroAlBasic(3, value.getHost());
        }
        // remotePort comes from a primitive getter, so it has no null branch and is bound straight
        // through ChronoInterDesign.
        stmt.ChronoInterDesign(4, value.getRemotePort());
        if (value.getPassword() == null) {
          stmt.ProtoPolyTelePoup(5);
        } else {
          stmt.NessEuroAlBasic(5, value.getPassword());
        }
        if (value.getMethod() == null) {
          stmt.ProtoPolyTelePoup(6);
        } else {
          stmt.NessEuroAlBasic(6, value.getMethod());
        }
        if (value.getRoute() == null) {
          stmt.ProtoPolyTelePoup(7);
        } else {
          stmt.NessEuroAlBasic(7, value.getRoute());
        }
        if (value.getRemoteDns() == null) {
          stmt.ProtoPolyTelePoup(8);
        } else {
          stmt.NessEuroAlBasic(8, value.getRemoteDns());
        }
        final int _tmp;
        // Flags are stored as 1 for true and 0 for false. The readers treat any non-zero value as
        // true, so a flag written here reads back unchanged.
        _tmp = value.getProxyApps() ? 1 : 0;
        stmt.ChronoInterDesign(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getBypass() ? 1 : 0;
        stmt.ChronoInterDesign(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUdpdns() ? 1 : 0;
        stmt.ChronoInterDesign(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIpv6() ? 1 : 0;
        stmt.ChronoInterDesign(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getMetered() ? 1 : 0;
        stmt.ChronoInterDesign(13, _tmp_4);
        if (value.getIndividual() == null) {
          stmt.ProtoPolyTelePoup(14);
        } else {
          stmt.NessEuroAlBasic(14, value.getIndividual());
        }
        // tx, rx and userOrder are bound as numbers with no null checks. The readers fetch them
        // back with getLong.
        stmt.ChronoInterDesign(15, value.getTx());
        stmt.ChronoInterDesign(16, value.getRx());
        stmt.ChronoInterDesign(17, value.getUserOrder());
        if (value.getPlugin() == null) {
          stmt.ProtoPolyTelePoup(18);
        } else {
          stmt.NessEuroAlBasic(18, value.getPlugin());
        }
        // udpFallback is the only numeric field with a null branch, since its getter is compared
        // with null. The readers map a NULL column back to a null Long, so an absent value
        // survives the round trip.
        if (value.getUdpFallback() == null) {
          stmt.ProtoPolyTelePoup(19);
        } else {
          stmt.ChronoInterDesign(19, value.getUdpFallback());
        }
        // subscription is stored as the int that Profile.SubscriptionStatus.toInt returns. Every
        // reader rebuilds it with Profile.SubscriptionStatus.of, so the two must map the same int
        // to the same status.
        stmt.ChronoInterDesign(20, Profile.SubscriptionStatus.toInt(value.getSubscription()));
        if (value.getMode() == null) {
          stmt.ProtoPolyTelePoup(21);
        } else {
          stmt.NessEuroAlBasic(21, value.getMode());
        }
        if (value.getIsoCode() == null) {
          stmt.ProtoPolyTelePoup(22);
        } else {
          stmt.NessEuroAlBasic(22, value.getIsoCode());
        }
        // limitRate and disconnectTime are bound as plain numbers. weight, score and appConnLimit
        // further down are bound the same way, without null checks.
        stmt.ChronoInterDesign(23, value.getLimitRate());
        stmt.ChronoInterDesign(24, value.getDisconnectTime());
        if (value.getGroupId() == null) {
          stmt.ProtoPolyTelePoup(25);
        } else {
          stmt.NessEuroAlBasic(25, value.getGroupId());
        }
        final int _tmp_5;
        // isAuto and isVip use the same 1/0 encoding as the earlier flags, and they are read back
        // into setAuto and setVip.
        _tmp_5 = value.isAuto() ? 1 : 0;
        stmt.ChronoInterDesign(26, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isVip() ? 1 : 0;
        stmt.ChronoInterDesign(27, _tmp_6);
        stmt.ChronoInterDesign(28, value.getWeight());
        if (value.getSsUrl() == null) {
          stmt.ProtoPolyTelePoup(29);
        } else {
          stmt.NessEuroAlBasic(29, value.getSsUrl());
        }
        stmt.ChronoInterDesign(30, value.getScore());
        if (value.getGip() == null) {
          stmt.ProtoPolyTelePoup(31);
        } else {
          stmt.NessEuroAlBasic(31, value.getGip());
        }
        if (value.getCity() == null) {
          stmt.ProtoPolyTelePoup(32);
        } else {
          stmt.NessEuroAlBasic(32, value.getCity());
        }
        if (value.getIsp() == null) {
          stmt.ProtoPolyTelePoup(33);
        } else {
          stmt.NessEuroAlBasic(33, value.getIsp());
        }
        // appConnLimit is the 34th and last parameter, which matches the last column and the last
        // placeholder in the insert SQL.
        stmt.ChronoInterDesign(34, value.getAppConnLimit());
      }
    };
    // The update binder repeats the insert binder's 34 bindings and then binds the id again at
    // index 35 for the WHERE clause.
    this.updateAdapter = new EthnoTeleExaGlide_2<Profile>(database) {
      @Override
      public String TordeRel() {
        // id is both a SET target and the WHERE key. Both get value.getId(), so the row is matched
        // by its current id and its id is written back unchanged. There is no nullif here, so an
        // id of 0 is used as is.
        return "UPDATE OR ABORT `Profile` SET `id` = ?,`name` = ?,`host` = ?,`remotePort` = ?,`password` = ?,`method` = ?,`route` = ?,`remoteDns` = ?,`proxyApps` = ?,`bypass` = ?,`udpdns` = ?,`ipv6` = ?,`metered` = ?,`individual` = ?,`tx` = ?,`rx` = ?,`userOrder` = ?,`plugin` = ?,`udpFallback` = ?,`subscription` = ?,`mode` = ?,`isoCode` = ?,`limitRate` = ?,`disconnectTime` = ?,`groupId` = ?,`isAuto` = ?,`isVip` = ?,`weight` = ?,`ssUrl` = ?,`score` = ?,`gip` = ?,`city` = ?,`isp` = ?,`appConnLimit` = ? WHERE `id` = ?";
      }

      @Override
      public void FulIstMacroFrame(DemoTransSuperReward_2 stmt, Profile value) {
        // Indices 1 to 34 mirror the insert binder field for field. A change to one binder needs
        // the same change in the other, or the two statements will store different columns.
        stmt.ChronoInterDesign(1, value.getId());
        if (value.getName() == null) {
          stmt.ProtoPolyTelePoup(2);
        } else {
          stmt.NessEuroAlBasic(2, value.getName());
        }
        if (value.getHost() == null) {
          stmt.ProtoPolyTelePoup(3);
        } else {
          stmt.NessEuroAlBasic(3, value.getHost());
        }
        stmt.ChronoInterDesign(4, value.getRemotePort());
        if (value.getPassword() == null) {
          stmt.ProtoPolyTelePoup(5);
        } else {
          stmt.NessEuroAlBasic(5, value.getPassword());
        }
        if (value.getMethod() == null) {
          stmt.ProtoPolyTelePoup(6);
        } else {
          stmt.NessEuroAlBasic(6, value.getMethod());
        }
        if (value.getRoute() == null) {
          stmt.ProtoPolyTelePoup(7);
        } else {
          stmt.NessEuroAlBasic(7, value.getRoute());
        }
        if (value.getRemoteDns() == null) {
          stmt.ProtoPolyTelePoup(8);
        } else {
          stmt.NessEuroAlBasic(8, value.getRemoteDns());
        }
        final int _tmp;
        _tmp = value.getProxyApps() ? 1 : 0;
        stmt.ChronoInterDesign(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getBypass() ? 1 : 0;
        stmt.ChronoInterDesign(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUdpdns() ? 1 : 0;
        stmt.ChronoInterDesign(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIpv6() ? 1 : 0;
        stmt.ChronoInterDesign(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getMetered() ? 1 : 0;
        stmt.ChronoInterDesign(13, _tmp_4);
        if (value.getIndividual() == null) {
          stmt.ProtoPolyTelePoup(14);
        } else {
          stmt.NessEuroAlBasic(14, value.getIndividual());
        }
        stmt.ChronoInterDesign(15, value.getTx());
        stmt.ChronoInterDesign(16, value.getRx());
        stmt.ChronoInterDesign(17, value.getUserOrder());
        if (value.getPlugin() == null) {
          stmt.ProtoPolyTelePoup(18);
        } else {
          stmt.NessEuroAlBasic(18, value.getPlugin());
        }
        if (value.getUdpFallback() == null) {
          stmt.ProtoPolyTelePoup(19);
        } else {
          stmt.ChronoInterDesign(19, value.getUdpFallback());
        }
        // subscription goes through toInt in both binders, so insert and update store the same int
        // for the same status.
        stmt.ChronoInterDesign(20, Profile.SubscriptionStatus.toInt(value.getSubscription()));
        if (value.getMode() == null) {
          stmt.ProtoPolyTelePoup(21);
        } else {
          stmt.NessEuroAlBasic(21, value.getMode());
        }
        if (value.getIsoCode() == null) {
          stmt.ProtoPolyTelePoup(22);
        } else {
          stmt.NessEuroAlBasic(22, value.getIsoCode());
        }
        stmt.ChronoInterDesign(23, value.getLimitRate());
        stmt.ChronoInterDesign(24, value.getDisconnectTime());
        if (value.getGroupId() == null) {
          stmt.ProtoPolyTelePoup(25);
        } else {
          stmt.NessEuroAlBasic(25, value.getGroupId());
        }
        final int _tmp_5;
        _tmp_5 = value.isAuto() ? 1 : 0;
        stmt.ChronoInterDesign(26, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isVip() ? 1 : 0;
        stmt.ChronoInterDesign(27, _tmp_6);
        stmt.ChronoInterDesign(28, value.getWeight());
        if (value.getSsUrl() == null) {
          stmt.ProtoPolyTelePoup(29);
        } else {
          stmt.NessEuroAlBasic(29, value.getSsUrl());
        }
        stmt.ChronoInterDesign(30, value.getScore());
        if (value.getGip() == null) {
          stmt.ProtoPolyTelePoup(31);
        } else {
          stmt.NessEuroAlBasic(31, value.getGip());
        }
        if (value.getCity() == null) {
          stmt.ProtoPolyTelePoup(32);
        } else {
          stmt.NessEuroAlBasic(32, value.getCity());
        }
        if (value.getIsp() == null) {
          stmt.ProtoPolyTelePoup(33);
        } else {
          stmt.NessEuroAlBasic(33, value.getIsp());
        }
        stmt.ChronoInterDesign(34, value.getAppConnLimit());
        // Index 35 feeds the `id` = ? placeholder in the WHERE clause, which is the 35th ? in the
        // SQL. For id 9, both index 1 and index 35 carry 9, so the statement rewrites the row with
        // id 9 and keeps its id at 9.
        stmt.ChronoInterDesign(35, value.getId());
      }
    };
    // Holds the one-parameter delete. Its single id placeholder is bound on each call in
    // deleteById.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String TordeRel() {
        return "DELETE FROM `Profile` WHERE `id` = ?";
      }
    };
    // Holds the parameterless delete of every row; nothing is bound before it runs.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String TordeRel() {
        return "DELETE FROM `Profile`";
      }
    };
  }

  // Returns an empty list: this class names no converter classes. Profile.SubscriptionStatus, the
  // one mapped type, is converted by calling its static toInt and of directly in the binders and
  // readers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one profile and returns the long produced by the insertion adapter. IcShipUltraLayout
  // runs only if the insert did not throw. NeoPrePostTouch in finally runs either way, so once
  // TordeRel has run it is always followed by NeoPrePostTouch.
  @Override
  public long add(final Profile profile) {
    database.PhotoMilliGrand();
    database.TordeRel();
    try {
      // _result is captured before IcShipUltraLayout so that it can be returned after that call.
      // Returning straight from TechnoPetaAction would skip IcShipUltraLayout.
      final long _result = insertionAdapter.TechnoPetaAction(profile);
      database.IcShipUltraLayout();
      return _result;
    } finally {
      database.NeoPrePostTouch();
    }
  }

  // Hands the whole varargs array to PostMultiDeView in one call inside a single
  // TordeRel/NeoPrePostTouch span. If that call throws, IcShipUltraLayout is skipped for the whole
  // batch, not just for one profile. Unlike add, the caller gets no value back.
  @Override
  public void insert(final Profile... profile) {
    database.PhotoMilliGrand();
    database.TordeRel();
    try {
      insertionAdapter.PostMultiDeView(profile);
      database.IcShipUltraLayout();
    } finally {
      database.NeoPrePostTouch();
    }
  }

  // Returns the int from updateAdapter.DemoTransSuperReward. _total starts at 0 and receives that
  // one value, so for the single profile it equals that value.
  @Override
  public int update(final Profile profile) {
    database.PhotoMilliGrand();
    database.TordeRel();
    try {
      int _total = 0;
      _total += updateAdapter.DemoTransSuperReward(profile);
      // IcShipUltraLayout runs only after DemoTransSuperReward returns. A throw skips it and goes
      // straight to NeoPrePostTouch in finally.
      database.IcShipUltraLayout();
      return _total;
    } finally {
      database.NeoPrePostTouch();
    }
  }

  // The id is bound before TordeRel and outside try. The statement taken from
  // deleteByIdStatement is handed back through MilliHyperNative in finally, after NeoPrePostTouch.
  // This way it is handed back even when execution throws.
  @Override
  public int deleteById(final long id) {
    database.PhotoMilliGrand();
    final DemoTransSuperReward_2 _stmt = deleteByIdStatement.TionMilliMicroInterstitial();
    int _argIndex = 1;
    // _argIndex 1 addresses the only ? in the delete SQL. The id is bound as a number, so id 5
    // matches only the row whose id is 5.
    _stmt.ChronoInterDesign(_argIndex, id);
    database.TordeRel();
    try {
      // The int from MegaProtoInfraHome is kept in _result before IcShipUltraLayout and is
      // returned after it.
      final int _result = _stmt.MegaProtoInfraHome();
      database.IcShipUltraLayout();
      return _result;
    } finally {
      database.NeoPrePostTouch();
      deleteByIdStatement.MilliHyperNative(_stmt);
    }
  }

  // Same shape as deleteById, without binding. The statement is taken from deleteAllStatement
  // before TordeRel and handed back through MilliHyperNative after NeoPrePostTouch in finally,
  // whether or not MegaProtoInfraHome throws.
  @Override
  public int deleteAll() {
    database.PhotoMilliGrand();
    final DemoTransSuperReward_2 _stmt = deleteAllStatement.TionMilliMicroInterstitial();
    database.TordeRel();
    try {
      final int _result = _stmt.MegaProtoInfraHome();
      database.IcShipUltraLayout();
      return _result;
    } finally {
      database.NeoPrePostTouch();
      deleteAllStatement.MilliHyperNative(_stmt);
    }
  }

  // Reads every row with no ORDER BY, so the list follows whatever order SQLite returns.
  // getAllOrdered is the variant with a defined order. An empty table yields an empty list, not
  // null.
  @Override
  public List<Profile> getAll() {
    final String _sql = "SELECT * FROM `Profile`";
    // The second argument matches the number of ? placeholders, which is 0 here because the SQL
    // binds nothing.
    final CryptoMetaShow_2 _statement = CryptoMetaShow_2.PhotoMilliGrand(_sql, 0);
    database.PhotoMilliGrand();
    // The cursor is closed and _statement released in finally, so both happen even when mapping a
    // row throws.
    final Cursor _cursor = androidx.room.util.TionMilliMicroInterstitial_2.EthnoSocioMain(database, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop, so the row loop reads by
      // position. The names must match the column names used in the adapters' SQL.
      final int _cursorIndexOfId = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "name");
      final int _cursorIndexOfHost = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "host");
      final int _cursorIndexOfRemotePort = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "remotePort");
      final int _cursorIndexOfPassword = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "password");
      final int _cursorIndexOfMethod = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "method");
      final int _cursorIndexOfRoute = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "route");
      final int _cursorIndexOfRemoteDns = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "remoteDns");
      final int _cursorIndexOfProxyApps = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "proxyApps");
      final int _cursorIndexOfBypass = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "bypass");
      final int _cursorIndexOfUdpdns = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "udpdns");
      final int _cursorIndexOfIpv6 = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "ipv6");
      final int _cursorIndexOfMetered = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "metered");
      final int _cursorIndexOfIndividual = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "individual");
      final int _cursorIndexOfTx = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "tx");
      final int _cursorIndexOfRx = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "rx");
      final int _cursorIndexOfUserOrder = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "userOrder");
      final int _cursorIndexOfPlugin = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "plugin");
      final int _cursorIndexOfUdpFallback = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "udpFallback");
      final int _cursorIndexOfSubscription = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "subscription");
      final int _cursorIndexOfMode = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "mode");
      final int _cursorIndexOfIsoCode = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isoCode");
      final int _cursorIndexOfLimitRate = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "limitRate");
      final int _cursorIndexOfDisconnectTime = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "disconnectTime");
      final int _cursorIndexOfGroupId = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "groupId");
      final int _cursorIndexOfAuto = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isAuto");
      final int _cursorIndexOfVip = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isVip");
      final int _cursorIndexOfWeight = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "weight");
      final int _cursorIndexOfSsUrl = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "ssUrl");
      final int _cursorIndexOfScore = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "score");
      final int _cursorIndexOfGip = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "gip");
      final int _cursorIndexOfCity = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "city");
      final int _cursorIndexOfIsp = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isp");
      final int _cursorIndexOfAppConnLimit = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "appConnLimit");
      // The list is presized to the cursor's row count. For an empty table this is 0 and the loop
      // body never runs.
      final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one. Each pass
      // builds one new Profile through its setters and appends it to the list.
      while(_cursor.moveToNext()) {
        final Profile _item;
        _item = new Profile();
        final long _tmpId;
        // id is read as a long with no null check, matching the raw long that the binders write at
        // index 1.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Each nullable text column is checked with isNull first, so a NULL column reaches the
        // setter as null and getString runs only for a present value.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _item.setHost(_tmpHost);
        final int _tmpRemotePort;
        _tmpRemotePort = _cursor.getInt(_cursorIndexOfRemotePort);
        _item.setRemotePort(_tmpRemotePort);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        _item.setMethod(_tmpMethod);
        final String _tmpRoute;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmpRoute = null;
        } else {
          _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        }
        _item.setRoute(_tmpRoute);
        final String _tmpRemoteDns;
        if (_cursor.isNull(_cursorIndexOfRemoteDns)) {
          _tmpRemoteDns = null;
        } else {
          _tmpRemoteDns = _cursor.getString(_cursorIndexOfRemoteDns);
        }
        _item.setRemoteDns(_tmpRemoteDns);
        final boolean _tmpProxyApps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProxyApps);
        // Any non-zero stored value counts as true: 1 and 2 both read as true, and only 0 reads as
        // false.
        _tmpProxyApps = _tmp != 0;
        _item.setProxyApps(_tmpProxyApps);
        final boolean _tmpBypass;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBypass);
        _tmpBypass = _tmp_1 != 0;
        _item.setBypass(_tmpBypass);
        final boolean _tmpUdpdns;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUdpdns);
        _tmpUdpdns = _tmp_2 != 0;
        _item.setUdpdns(_tmpUdpdns);
        final boolean _tmpIpv6;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIpv6);
        _tmpIpv6 = _tmp_3 != 0;
        _item.setIpv6(_tmpIpv6);
        final boolean _tmpMetered;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMetered);
        _tmpMetered = _tmp_4 != 0;
        _item.setMetered(_tmpMetered);
        final String _tmpIndividual;
        if (_cursor.isNull(_cursorIndexOfIndividual)) {
          _tmpIndividual = null;
        } else {
          _tmpIndividual = _cursor.getString(_cursorIndexOfIndividual);
        }
        _item.setIndividual(_tmpIndividual);
        final long _tmpTx;
        _tmpTx = _cursor.getLong(_cursorIndexOfTx);
        _item.setTx(_tmpTx);
        final long _tmpRx;
        _tmpRx = _cursor.getLong(_cursorIndexOfRx);
        _item.setRx(_tmpRx);
        final long _tmpUserOrder;
        _tmpUserOrder = _cursor.getLong(_cursorIndexOfUserOrder);
        _item.setUserOrder(_tmpUserOrder);
        final String _tmpPlugin;
        if (_cursor.isNull(_cursorIndexOfPlugin)) {
          _tmpPlugin = null;
        } else {
          _tmpPlugin = _cursor.getString(_cursorIndexOfPlugin);
        }
        _item.setPlugin(_tmpPlugin);
        // udpFallback is read into a Long so that a NULL column stays null. getLong runs only when
        // a value is present: a stored 1080 gives Long 1080, and NULL gives null.
        final Long _tmpUdpFallback;
        if (_cursor.isNull(_cursorIndexOfUdpFallback)) {
          _tmpUdpFallback = null;
        } else {
          _tmpUdpFallback = _cursor.getLong(_cursorIndexOfUdpFallback);
        }
        _item.setUdpFallback(_tmpUdpFallback);
        final Profile.SubscriptionStatus _tmpSubscription;
        // SubscriptionStatus.of receives the raw stored int. The status it returns for that int is
        // defined in Profile, not in this class.
        _tmpSubscription = Profile.SubscriptionStatus.of(_cursor.getInt(_cursorIndexOfSubscription));
        _item.setSubscription(_tmpSubscription);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpIsoCode;
        if (_cursor.isNull(_cursorIndexOfIsoCode)) {
          _tmpIsoCode = null;
        } else {
          _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
        }
        _item.setIsoCode(_tmpIsoCode);
        final int _tmpLimitRate;
        _tmpLimitRate = _cursor.getInt(_cursorIndexOfLimitRate);
        _item.setLimitRate(_tmpLimitRate);
        final long _tmpDisconnectTime;
        _tmpDisconnectTime = _cursor.getLong(_cursorIndexOfDisconnectTime);
        _item.setDisconnectTime(_tmpDisconnectTime);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final boolean _tmpAuto;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAuto);
        _tmpAuto = _tmp_5 != 0;
        _item.setAuto(_tmpAuto);
        final boolean _tmpVip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVip);
        _tmpVip = _tmp_6 != 0;
        _item.setVip(_tmpVip);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final String _tmpSsUrl;
        if (_cursor.isNull(_cursorIndexOfSsUrl)) {
          _tmpSsUrl = null;
        } else {
          _tmpSsUrl = _cursor.getString(_cursorIndexOfSsUrl);
        }
        _item.setSsUrl(_tmpSsUrl);
        final long _tmpScore;
        _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final String _tmpGip;
        if (_cursor.isNull(_cursorIndexOfGip)) {
          _tmpGip = null;
        } else {
          _tmpGip = _cursor.getString(_cursorIndexOfGip);
        }
        _item.setGip(_tmpGip);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpIsp;
        if (_cursor.isNull(_cursorIndexOfIsp)) {
          _tmpIsp = null;
        } else {
          _tmpIsp = _cursor.getString(_cursorIndexOfIsp);
        }
        _item.setIsp(_tmpIsp);
        final int _tmpAppConnLimit;
        _tmpAppConnLimit = _cursor.getInt(_cursorIndexOfAppConnLimit);
        _item.setAppConnLimit(_tmpAppConnLimit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen on every exit, including a throw
      // from a getter or a setter in the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows sorted ascending by userOrder and leaves out rows whose subscription column holds
  // 2. SQLite matches column names case-insensitively, so `Subscription` in the WHERE clause is
  // the same column the readers fetch as subscription.
  @Override
  public List<Profile> getAllOrdered() {
    // Rows whose subscription is NULL are left out too, because NULL != 2 evaluates to NULL rather
    // than true. Rows with equal userOrder come back in no fixed relative order. Example: rows
    // (userOrder 3, subscription 0), (1, 2) and (2, 1) come back as userOrder 2, then 3.
    final String _sql = "SELECT * FROM `Profile` WHERE `Subscription` != 2 ORDER BY `userOrder`";
    final CryptoMetaShow_2 _statement = CryptoMetaShow_2.PhotoMilliGrand(_sql, 0);
    database.PhotoMilliGrand();
    final Cursor _cursor = androidx.room.util.TionMilliMicroInterstitial_2.EthnoSocioMain(database, _statement, false, null);
    try {
      // The column lookups and row mapping below match getAll step for step. A column change has
      // to be made here, in getAll and in getById alike.
      final int _cursorIndexOfId = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "name");
      final int _cursorIndexOfHost = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "host");
      final int _cursorIndexOfRemotePort = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "remotePort");
      final int _cursorIndexOfPassword = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "password");
      final int _cursorIndexOfMethod = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "method");
      final int _cursorIndexOfRoute = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "route");
      final int _cursorIndexOfRemoteDns = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "remoteDns");
      final int _cursorIndexOfProxyApps = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "proxyApps");
      final int _cursorIndexOfBypass = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "bypass");
      final int _cursorIndexOfUdpdns = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "udpdns");
      final int _cursorIndexOfIpv6 = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "ipv6");
      final int _cursorIndexOfMetered = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "metered");
      final int _cursorIndexOfIndividual = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "individual");
      final int _cursorIndexOfTx = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "tx");
      final int _cursorIndexOfRx = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "rx");
      final int _cursorIndexOfUserOrder = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "userOrder");
      final int _cursorIndexOfPlugin = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "plugin");
      final int _cursorIndexOfUdpFallback = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "udpFallback");
      final int _cursorIndexOfSubscription = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "subscription");
      final int _cursorIndexOfMode = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "mode");
      final int _cursorIndexOfIsoCode = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isoCode");
      final int _cursorIndexOfLimitRate = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "limitRate");
      final int _cursorIndexOfDisconnectTime = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "disconnectTime");
      final int _cursorIndexOfGroupId = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "groupId");
      final int _cursorIndexOfAuto = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isAuto");
      final int _cursorIndexOfVip = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isVip");
      final int _cursorIndexOfWeight = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "weight");
      final int _cursorIndexOfSsUrl = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "ssUrl");
      final int _cursorIndexOfScore = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "score");
      final int _cursorIndexOfGip = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "gip");
      final int _cursorIndexOfCity = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "city");
      final int _cursorIndexOfIsp = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isp");
      final int _cursorIndexOfAppConnLimit = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "appConnLimit");
      final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
      // Each pass appends one Profile, so the list keeps the userOrder order that the SQL
      // produced.
      while(_cursor.moveToNext()) {
        final Profile _item;
        _item = new Profile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _item.setHost(_tmpHost);
        final int _tmpRemotePort;
        _tmpRemotePort = _cursor.getInt(_cursorIndexOfRemotePort);
        _item.setRemotePort(_tmpRemotePort);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        _item.setMethod(_tmpMethod);
        final String _tmpRoute;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmpRoute = null;
        } else {
          _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        }
        _item.setRoute(_tmpRoute);
        final String _tmpRemoteDns;
        if (_cursor.isNull(_cursorIndexOfRemoteDns)) {
          _tmpRemoteDns = null;
        } else {
          _tmpRemoteDns = _cursor.getString(_cursorIndexOfRemoteDns);
        }
        _item.setRemoteDns(_tmpRemoteDns);
        final boolean _tmpProxyApps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProxyApps);
        _tmpProxyApps = _tmp != 0;
        _item.setProxyApps(_tmpProxyApps);
        final boolean _tmpBypass;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBypass);
        _tmpBypass = _tmp_1 != 0;
        _item.setBypass(_tmpBypass);
        final boolean _tmpUdpdns;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUdpdns);
        _tmpUdpdns = _tmp_2 != 0;
        _item.setUdpdns(_tmpUdpdns);
        final boolean _tmpIpv6;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIpv6);
        _tmpIpv6 = _tmp_3 != 0;
        _item.setIpv6(_tmpIpv6);
        final boolean _tmpMetered;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMetered);
        _tmpMetered = _tmp_4 != 0;
        _item.setMetered(_tmpMetered);
        final String _tmpIndividual;
        if (_cursor.isNull(_cursorIndexOfIndividual)) {
          _tmpIndividual = null;
        } else {
          _tmpIndividual = _cursor.getString(_cursorIndexOfIndividual);
        }
        _item.setIndividual(_tmpIndividual);
        final long _tmpTx;
        _tmpTx = _cursor.getLong(_cursorIndexOfTx);
        _item.setTx(_tmpTx);
        final long _tmpRx;
        _tmpRx = _cursor.getLong(_cursorIndexOfRx);
        _item.setRx(_tmpRx);
        final long _tmpUserOrder;
        _tmpUserOrder = _cursor.getLong(_cursorIndexOfUserOrder);
        _item.setUserOrder(_tmpUserOrder);
        final String _tmpPlugin;
        if (_cursor.isNull(_cursorIndexOfPlugin)) {
          _tmpPlugin = null;
        } else {
          _tmpPlugin = _cursor.getString(_cursorIndexOfPlugin);
        }
        _item.setPlugin(_tmpPlugin);
        final Long _tmpUdpFallback;
        if (_cursor.isNull(_cursorIndexOfUdpFallback)) {
          _tmpUdpFallback = null;
        } else {
          _tmpUdpFallback = _cursor.getLong(_cursorIndexOfUdpFallback);
        }
        _item.setUdpFallback(_tmpUdpFallback);
        final Profile.SubscriptionStatus _tmpSubscription;
        // Rows that reach this point never hold 2 in subscription, because the WHERE clause has
        // already filtered them out.
        _tmpSubscription = Profile.SubscriptionStatus.of(_cursor.getInt(_cursorIndexOfSubscription));
        _item.setSubscription(_tmpSubscription);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _item.setMode(_tmpMode);
        final String _tmpIsoCode;
        if (_cursor.isNull(_cursorIndexOfIsoCode)) {
          _tmpIsoCode = null;
        } else {
          _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
        }
        _item.setIsoCode(_tmpIsoCode);
        final int _tmpLimitRate;
        _tmpLimitRate = _cursor.getInt(_cursorIndexOfLimitRate);
        _item.setLimitRate(_tmpLimitRate);
        final long _tmpDisconnectTime;
        _tmpDisconnectTime = _cursor.getLong(_cursorIndexOfDisconnectTime);
        _item.setDisconnectTime(_tmpDisconnectTime);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmpGroupId);
        final boolean _tmpAuto;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAuto);
        _tmpAuto = _tmp_5 != 0;
        _item.setAuto(_tmpAuto);
        final boolean _tmpVip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVip);
        _tmpVip = _tmp_6 != 0;
        _item.setVip(_tmpVip);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final String _tmpSsUrl;
        if (_cursor.isNull(_cursorIndexOfSsUrl)) {
          _tmpSsUrl = null;
        } else {
          _tmpSsUrl = _cursor.getString(_cursorIndexOfSsUrl);
        }
        _item.setSsUrl(_tmpSsUrl);
        final long _tmpScore;
        _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        _item.setScore(_tmpScore);
        final String _tmpGip;
        if (_cursor.isNull(_cursorIndexOfGip)) {
          _tmpGip = null;
        } else {
          _tmpGip = _cursor.getString(_cursorIndexOfGip);
        }
        _item.setGip(_tmpGip);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpIsp;
        if (_cursor.isNull(_cursorIndexOfIsp)) {
          _tmpIsp = null;
        } else {
          _tmpIsp = _cursor.getString(_cursorIndexOfIsp);
        }
        _item.setIsp(_tmpIsp);
        final int _tmpAppConnLimit;
        _tmpAppConnLimit = _cursor.getInt(_cursorIndexOfAppConnLimit);
        _item.setAppConnLimit(_tmpAppConnLimit);
        _result.add(_item);
      }
      // The returned list is new on each call and may be empty, but it is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Answers whether the table holds at least one row. It reads at most one row, because of LIMIT
  // 1.
  @Override
  public boolean hasAny() {
    final String _sql = "SELECT 1 FROM `Profile` LIMIT 1";
    final CryptoMetaShow_2 _statement = CryptoMetaShow_2.PhotoMilliGrand(_sql, 0);
    database.PhotoMilliGrand();
    final Cursor _cursor = androidx.room.util.TionMilliMicroInterstitial_2.EthnoSocioMain(database, _statement, false, null);
    try {
      final boolean _result;
      // An empty table gives a cursor with no first row, so _result is false. Otherwise the
      // selected constant 1 is read, and 1 != 0 gives true.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released on both outcomes, after the cursor has been closed.
      _statement.release();
    }
  }

  // Looks up one profile by id and returns null when no row matches.
  @Override
  public Profile getById(final long id) {
    final String _sql = "SELECT * FROM `Profile` WHERE `id` = ?";
    // Created with 1 because the SQL has one ?. The id is bound at index 1 before the query runs.
    final CryptoMetaShow_2 _statement = CryptoMetaShow_2.PhotoMilliGrand(_sql, 1);
    int _argIndex = 1;
    _statement.ChronoInterDesign(_argIndex, id);
    database.PhotoMilliGrand();
    final Cursor _cursor = androidx.room.util.TionMilliMicroInterstitial_2.EthnoSocioMain(database, _statement, false, null);
    try {
      // Same lookups as getAll. The mapping below also matches getAll, except that it fills
      // _result directly instead of appending to a list.
      final int _cursorIndexOfId = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "name");
      final int _cursorIndexOfHost = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "host");
      final int _cursorIndexOfRemotePort = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "remotePort");
      final int _cursorIndexOfPassword = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "password");
      final int _cursorIndexOfMethod = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "method");
      final int _cursorIndexOfRoute = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "route");
      final int _cursorIndexOfRemoteDns = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "remoteDns");
      final int _cursorIndexOfProxyApps = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "proxyApps");
      final int _cursorIndexOfBypass = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "bypass");
      final int _cursorIndexOfUdpdns = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "udpdns");
      final int _cursorIndexOfIpv6 = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "ipv6");
      final int _cursorIndexOfMetered = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "metered");
      final int _cursorIndexOfIndividual = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "individual");
      final int _cursorIndexOfTx = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "tx");
      final int _cursorIndexOfRx = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "rx");
      final int _cursorIndexOfUserOrder = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "userOrder");
      final int _cursorIndexOfPlugin = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "plugin");
      final int _cursorIndexOfUdpFallback = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "udpFallback");
      final int _cursorIndexOfSubscription = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "subscription");
      final int _cursorIndexOfMode = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "mode");
      final int _cursorIndexOfIsoCode = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isoCode");
      final int _cursorIndexOfLimitRate = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "limitRate");
      final int _cursorIndexOfDisconnectTime = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "disconnectTime");
      final int _cursorIndexOfGroupId = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "groupId");
      final int _cursorIndexOfAuto = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isAuto");
      final int _cursorIndexOfVip = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isVip");
      final int _cursorIndexOfWeight = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "weight");
      final int _cursorIndexOfSsUrl = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "ssUrl");
      final int _cursorIndexOfScore = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "score");
      final int _cursorIndexOfGip = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "gip");
      final int _cursorIndexOfCity = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "city");
      final int _cursorIndexOfIsp = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "isp");
      final int _cursorIndexOfAppConnLimit = androidx.room.util.IsoExaDeHemiView_2.TordeRel(_cursor, "appConnLimit");
      final Profile _result;
      // moveToFirst moves only to the first matching row. Any further row with the same id would
      // not be read.
      if (_cursor.moveToFirst()) {
        _result = new Profile();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _result.setHost(_tmpHost);
        final int _tmpRemotePort;
        _tmpRemotePort = _cursor.getInt(_cursorIndexOfRemotePort);
        _result.setRemotePort(_tmpRemotePort);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpMethod;
        if (_cursor.isNull(_cursorIndexOfMethod)) {
          _tmpMethod = null;
        } else {
          _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        }
        _result.setMethod(_tmpMethod);
        final String _tmpRoute;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmpRoute = null;
        } else {
          _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
        }
        _result.setRoute(_tmpRoute);
        final String _tmpRemoteDns;
        if (_cursor.isNull(_cursorIndexOfRemoteDns)) {
          _tmpRemoteDns = null;
        } else {
          _tmpRemoteDns = _cursor.getString(_cursorIndexOfRemoteDns);
        }
        _result.setRemoteDns(_tmpRemoteDns);
        final boolean _tmpProxyApps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProxyApps);
        _tmpProxyApps = _tmp != 0;
        _result.setProxyApps(_tmpProxyApps);
        final boolean _tmpBypass;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBypass);
        _tmpBypass = _tmp_1 != 0;
        _result.setBypass(_tmpBypass);
        final boolean _tmpUdpdns;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUdpdns);
        _tmpUdpdns = _tmp_2 != 0;
        _result.setUdpdns(_tmpUdpdns);
        final boolean _tmpIpv6;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIpv6);
        _tmpIpv6 = _tmp_3 != 0;
        _result.setIpv6(_tmpIpv6);
        final boolean _tmpMetered;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfMetered);
        _tmpMetered = _tmp_4 != 0;
        _result.setMetered(_tmpMetered);
        final String _tmpIndividual;
        if (_cursor.isNull(_cursorIndexOfIndividual)) {
          _tmpIndividual = null;
        } else {
          _tmpIndividual = _cursor.getString(_cursorIndexOfIndividual);
        }
        _result.setIndividual(_tmpIndividual);
        final long _tmpTx;
        _tmpTx = _cursor.getLong(_cursorIndexOfTx);
        _result.setTx(_tmpTx);
        final long _tmpRx;
        _tmpRx = _cursor.getLong(_cursorIndexOfRx);
        _result.setRx(_tmpRx);
        final long _tmpUserOrder;
        _tmpUserOrder = _cursor.getLong(_cursorIndexOfUserOrder);
        _result.setUserOrder(_tmpUserOrder);
        final String _tmpPlugin;
        if (_cursor.isNull(_cursorIndexOfPlugin)) {
          _tmpPlugin = null;
        } else {
          _tmpPlugin = _cursor.getString(_cursorIndexOfPlugin);
        }
        _result.setPlugin(_tmpPlugin);
        final Long _tmpUdpFallback;
        if (_cursor.isNull(_cursorIndexOfUdpFallback)) {
          _tmpUdpFallback = null;
        } else {
          _tmpUdpFallback = _cursor.getLong(_cursorIndexOfUdpFallback);
        }
        _result.setUdpFallback(_tmpUdpFallback);
        final Profile.SubscriptionStatus _tmpSubscription;
        // The subscription int goes through SubscriptionStatus.of here just as in the list
        // readers, so all three readers agree on the status for a given stored int.
        _tmpSubscription = Profile.SubscriptionStatus.of(_cursor.getInt(_cursorIndexOfSubscription));
        _result.setSubscription(_tmpSubscription);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _result.setMode(_tmpMode);
        final String _tmpIsoCode;
        if (_cursor.isNull(_cursorIndexOfIsoCode)) {
          _tmpIsoCode = null;
        } else {
          _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
        }
        _result.setIsoCode(_tmpIsoCode);
        final int _tmpLimitRate;
        _tmpLimitRate = _cursor.getInt(_cursorIndexOfLimitRate);
        _result.setLimitRate(_tmpLimitRate);
        final long _tmpDisconnectTime;
        _tmpDisconnectTime = _cursor.getLong(_cursorIndexOfDisconnectTime);
        _result.setDisconnectTime(_tmpDisconnectTime);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final boolean _tmpAuto;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAuto);
        _tmpAuto = _tmp_5 != 0;
        _result.setAuto(_tmpAuto);
        final boolean _tmpVip;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfVip);
        _tmpVip = _tmp_6 != 0;
        _result.setVip(_tmpVip);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _result.setWeight(_tmpWeight);
        final String _tmpSsUrl;
        if (_cursor.isNull(_cursorIndexOfSsUrl)) {
          _tmpSsUrl = null;
        } else {
          _tmpSsUrl = _cursor.getString(_cursorIndexOfSsUrl);
        }
        _result.setSsUrl(_tmpSsUrl);
        final long _tmpScore;
        _tmpScore = _cursor.getLong(_cursorIndexOfScore);
        _result.setScore(_tmpScore);
        final String _tmpGip;
        if (_cursor.isNull(_cursorIndexOfGip)) {
          _tmpGip = null;
        } else {
          _tmpGip = _cursor.getString(_cursorIndexOfGip);
        }
        _result.setGip(_tmpGip);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpIsp;
        if (_cursor.isNull(_cursorIndexOfIsp)) {
          _tmpIsp = null;
        } else {
          _tmpIsp = _cursor.getString(_cursorIndexOfIsp);
        }
        _result.setIsp(_tmpIsp);
        final int _tmpAppConnLimit;
        _tmpAppConnLimit = _cursor.getInt(_cursorIndexOfAppConnLimit);
        _result.setAppConnLimit(_tmpAppConnLimit);
      } else {
        // No row matches the id, so the method returns null. Callers must handle a missing
        // profile, for example one that deleteById has already removed.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Computes one more than the largest userOrder: stored orders 0, 4 and 7 give 8. The result is a
  // nullable Long, not a primitive.
  @Override
  public Long nextUserOrder() {
    // On an empty table MAX gives NULL, and NULL + 1 stays NULL, so the method returns null rather
    // than 0 or 1. Callers must supply their own starting value in that case.
    final String _sql = "SELECT MAX(`userOrder`) + 1 FROM `Profile`";
    final CryptoMetaShow_2 _statement = CryptoMetaShow_2.PhotoMilliGrand(_sql, 0);
    database.PhotoMilliGrand();
    final Cursor _cursor = androidx.room.util.TionMilliMicroInterstitial_2.EthnoSocioMain(database, _statement, false, null);
    try {
      final Long _result;
      // An aggregate without GROUP BY yields one row even on an empty table, so a null result
      // normally comes from the isNull branch. The else branch covers a cursor with no row at all.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether the result is a number or null.
      _cursor.close();
      _statement.release();
    }
  }
}
