/*
 * Collects the modules needed to build a Words2DxComponent through chained setters, then build
 * checks and completes them before constructing the component. Six modules must be supplied:
 * Words2AppDxModule, InventoryDxModule, ChallengeDxModule, EconomyDxModule, DependencyDxModule and
 * BadgeDxModule. The other nine get a default instance when left unset. Each setter rejects null
 * and overwrites any earlier value, and the two deprecated setters store nothing.
 */
package com.meldelix.words2;

import com.meldelix.words2.badge.BadgeDxModule;
import com.meldelix.wfframework.challenge.ChallengeDxModule;
import com.meldelix.words2.dependency.DependencyDxModule;
import com.meldelix.words2.dependency.protocol.W2DependencyProtocolDxModule;
import com.meldelix.words2.economy.EconomyDxModule;
import com.meldelix.words2.eventchallenge.EventChallengeDxModule;
import com.meldelix.wwf3.game.GameModule;
import com.meldelix.words2.gdpr.GdprDxModule;
import com.meldelix.words2.inventory.InventoryDxModule;
import com.meldelix.words2.ui.react.W2FindMoreGamesDialogFactoryDxModule;
import com.meldelix.words2.stats.data.RivalryStatsDxModule;
import com.meldelix.words2.userstats.BuzzStatsDxModule;
import com.meldelix.words2.weeklychallenge.domain.Words2WeeklyChallengeDxModule;
import com.meldelix.words2.zoom.ZoomDxModule;

import dagger.internal.Preconditions;

public final class DaggerWords2DxComponent$Builder {
    /**
     * Each field stays null until its setter is called or build fills in a default.
     */
    BadgeDxModule badgeDxModule;
    ChallengeDxModule challengeDxModule;
    DependencyDxModule dependencyDxModule;
    W2DependencyProtocolDxModule w2DependencyProtocolDxModule;
    EconomyDxModule economyDxModule;
    GameModule gameModule;
    GdprDxModule gdprDxModule;
    InventoryDxModule inventoryDxModule;
    W2FindMoreGamesDialogFactoryDxModule w2FindMoreGamesDialogFactoryDxModule;
    NetworkDxModule networkDxModule;
    RivalryStatsDxModule rivalryStatsDxModule;
    BuzzStatsDxModule buzzStatsDxModule;
    SchedulersDxModule schedulersDxModule;
    Words2AppDxModule words2AppDxModule;
    ZoomDxModule zoomDxModule;

    /**
     * The byte argument is ignored; this only forwards to the private no-argument constructor, so
     * the builder starts with every field null.
     */
    DaggerWords2DxComponent$Builder(byte b) {
        this();
    }

    private DaggerWords2DxComponent$Builder() {
    }

    /**
     * Checks and defaults are interleaved, so defaults can be assigned before a later check
     * throws. With only words2AppDxModule set, the network, gdpr, game and buzz stats defaults are
     * created, and then IllegalStateException names InventoryDxModule. Those defaults stay on the
     * builder, so a retry after setting the missing module reuses them.
     */
    public final Words2DxComponent build() {
        if (this.words2AppDxModule == null) {
            // The message uses the module's canonical class name followed by "must be set", so the
            // missing module can be read straight from the exception.
            throw new IllegalStateException(Words2AppDxModule.class.getCanonicalName() + " must be set");
        }
        if (this.networkDxModule == null) {
            this.networkDxModule = new NetworkDxModule();
        }
        if (this.gdprDxModule == null) {
            this.gdprDxModule = new GdprDxModule();
        }
        if (this.gameModule == null) {
            this.gameModule = new GameModule();
        }
        if (this.buzzStatsDxModule == null) {
            this.buzzStatsDxModule = new BuzzStatsDxModule();
        }
        if (this.inventoryDxModule == null) {
            throw new IllegalStateException(InventoryDxModule.class.getCanonicalName() + " must be set");
        }
        if (this.schedulersDxModule == null) {
            this.schedulersDxModule = new SchedulersDxModule();
        }
        // ChallengeDxModule, EconomyDxModule and DependencyDxModule are checked in that order, and
        // only the first missing one is reported.
        if (this.challengeDxModule == null) {
            throw new IllegalStateException(ChallengeDxModule.class.getCanonicalName() + " must be set");
        } else if (this.economyDxModule == null) {
            throw new IllegalStateException(EconomyDxModule.class.getCanonicalName() + " must be set");
        } else if (this.dependencyDxModule == null) {
            throw new IllegalStateException(DependencyDxModule.class.getCanonicalName() + " must be set");
        } else {
            if (this.w2DependencyProtocolDxModule == null) {
                this.w2DependencyProtocolDxModule = new W2DependencyProtocolDxModule();
            }
            if (this.w2FindMoreGamesDialogFactoryDxModule == null) {
                this.w2FindMoreGamesDialogFactoryDxModule = new W2FindMoreGamesDialogFactoryDxModule();
            }
            // BadgeDxModule is checked only after the dependency protocol and find-more-games
            // defaults have been filled in.
            if (this.badgeDxModule == null) {
                throw new IllegalStateException(BadgeDxModule.class.getCanonicalName() + " must be set");
            }
            if (this.zoomDxModule == null) {
                this.zoomDxModule = new ZoomDxModule();
            }
            if (this.rivalryStatsDxModule == null) {
                this.rivalryStatsDxModule = new RivalryStatsDxModule();
            }
            // Every field is non-null at this point, so the component receives a fully populated
            // builder.
            return new DaggerWords2DxComponent(this, (byte) 0);
        }
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a setter can
     * never clear a module. A later call replaces the earlier value, and returning this allows
     * chaining.
     */
    public final DaggerWords2DxComponent$Builder networkDxModule(NetworkDxModule networkDxModuleArg0) {
        this.networkDxModule = Preconditions.checkNotNull(networkDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder words2AppDxModule(Words2AppDxModule words2AppDxModuleArg0) {
        this.words2AppDxModule = Preconditions.checkNotNull(words2AppDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder challengeDxModule(ChallengeDxModule challengeDxModuleArg0) {
        this.challengeDxModule = Preconditions.checkNotNull(challengeDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder badgeDxModule(BadgeDxModule badgeDxModuleArg0) {
        this.badgeDxModule = Preconditions.checkNotNull(badgeDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder schedulersDxModule(SchedulersDxModule schedulersDxModuleArg0) {
        this.schedulersDxModule = Preconditions.checkNotNull(schedulersDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder inventoryDxModule(InventoryDxModule inventoryDxModuleArg0) {
        this.inventoryDxModule = Preconditions.checkNotNull(inventoryDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder zoomDxModule(ZoomDxModule zoomDxModuleArg0) {
        this.zoomDxModule = Preconditions.checkNotNull(zoomDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder economyDxModule(EconomyDxModule economyDxModuleArg0) {
        this.economyDxModule = Preconditions.checkNotNull(economyDxModuleArg0);
        return this;
    }

    /**
     * Only rejects null; the module is not kept, so passing one has no effect on build.
     */
    @Deprecated
    public final DaggerWords2DxComponent$Builder eventChallengeDxModule(EventChallengeDxModule eventChallengeDxModuleArg0) {
        Preconditions.checkNotNull(eventChallengeDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder dependencyDxModule(DependencyDxModule dependencyDxModuleArg0) {
        this.dependencyDxModule = Preconditions.checkNotNull(dependencyDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder w2DependencyProtocolDxModule(W2DependencyProtocolDxModule w2DependencyProtocolDxModuleArg0) {
        this.w2DependencyProtocolDxModule = Preconditions.checkNotNull(w2DependencyProtocolDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder w2FindMoreGamesDialogFactoryDxModule(W2FindMoreGamesDialogFactoryDxModule w2FindMoreGamesDialogFactoryDxModuleArg0) {
        this.w2FindMoreGamesDialogFactoryDxModule = Preconditions.checkNotNull(w2FindMoreGamesDialogFactoryDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder gameModule(GameModule gameModuleArg0) {
        this.gameModule = Preconditions.checkNotNull(gameModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder buzzStatsDxModule(BuzzStatsDxModule buzzStatsDxModuleArg0) {
        this.buzzStatsDxModule = Preconditions.checkNotNull(buzzStatsDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder gdprDxModule(GdprDxModule gdprDxModuleArg0) {
        this.gdprDxModule = Preconditions.checkNotNull(gdprDxModuleArg0);
        return this;
    }

    public final DaggerWords2DxComponent$Builder rivalryStatsDxModule(RivalryStatsDxModule rivalryStatsDxModuleArg0) {
        this.rivalryStatsDxModule = Preconditions.checkNotNull(rivalryStatsDxModuleArg0);
        return this;
    }

    /**
     * Like eventChallengeDxModule, this checks the argument for null and discards it.
     */
    @Deprecated
    public final DaggerWords2DxComponent$Builder words2WeeklyChallengeDxModule(Words2WeeklyChallengeDxModule words2WeeklyChallengeDxModuleArg0) {
        Preconditions.checkNotNull(words2WeeklyChallengeDxModuleArg0);
        return this;
    }
}
