/*
 * Drives the mod through StandInGame by text commands and checks the status line each command
 * returns. run feeds the commands in order and keeps only the last status, assertShows looks for
 * each expected piece in it, and roundTrip writes a payload into a fresh buffer and reads it back
 * through the same codec. The key mappings, payload registrar and config are static and shared by
 * all tests. So resetConfig puts the config back after each test, and the relay test swaps the
 * registered handler and restores it in a finally block.
 */
package net.privezo.harakirimod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zigythebird.playeranim.api.PlayerAnimationAccess;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.Input;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.StandInGame;

/**
 * Each job of the mod played through the stand-in game. The mod keeps its client state in static
 * fields, so every test ends its sequence by death or cancel.
 */
class HarakiriModTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own game, while the
     * static registrar and config outlive it.
     */
    private final StandInGame game = new StandInGame();

    @AfterEach
    void resetConfig() {
        // Sets the four values the config tests change, so a later test never starts in instant
        // mode or at half volume.
        run("config instant_execution false", "config instant_death false", "config sound_volume 1.0", "config render_first_person true");
    }

    /** Runs the commands and gives the last status line. */
    private String run(String... commands) {
        String status = "";
        for (String command : commands) status = game.run(command);
        return status;
    }

    private static void assertShows(String status, String... parts) {
        // The failure message is built only when a part is missing, and it shows the whole status
        // line.
        for (String part : parts) assertTrue(status.contains(part), () -> "no " + part + " in " + status);
    }

    private static <T> T roundTrip(StreamCodec<FriendlyByteBuf, T> codec, T payload) {
        // Writing advances only the writer index, so decode starts at byte zero and reads exactly
        // what encode wrote.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, payload);
        return codec.decode(buffer);
    }

    @Test
    void loadingRegistersEverything() {
        assertEquals(93, StandInGame.KEY_MAPPINGS.registered.get(0).key);
        assertNotNull(PlayerAnimationAccess.getPlayerAnimationLayer(game.alex.player, HaraKey.HARAKIRI_LAYER));
        assertEquals("harakiri_mod:harakiribrutah", ModSounds.HARAKIRI_SOUND.get().location().toString());
        assertEquals("harakiri_mod:sonido_corte", ModSounds.CORTE_SOUND.get().location().toString());
        assertSame(Config.SPEC, StandInGame.CONTAINER.config);
        assertTrue(PayloadRegistrar.REGISTERED.keySet().containsAll(List.of(
                HarakiriKillPayload.TYPE.id(), SyncAnimationC2SPayload.TYPE.id(), SyncAnimationS2CPayload.TYPE.id())));
    }

    @Test
    void swordPosesThenKillsAfter90Ticks() {
        // The first press only poses, and posing does not freeze the player.
        assertShows(run("hold sword", "press", "tick"), "bar=\"¿Estás seguro? (Presiona de nuevo para ejecutar)\"",
                "anim=hakiri_sit mode=THIRD_PERSON_MODEL steveSees=hakiri_sit frozen=false");
        assertShows(run("press", "tick"), "anim=hakirideed", "steveSees=hakirideed frozen=true",
                "sounds=[harakiri_mod:harakiribrutah@1.0]");
        // The tick after the second press is the first, so 89 more make 90 ticks with the player
        // still alive.
        assertShows(run("tick 89"), "server=alive");
        assertShows(run("tick"), "frozen=false", "server=dead(harakiri)");
        // Leaving the world while executing ends the sequence there.
        run("press", "tick", "press", "tick");
        // The new game's ticks run with no modifier on movement speed, which reads its default of
        // 0.1, and no kill arrives.
        assertShows(new StandInGame().run("tick 90"), "frozen=false speed=0.1", "server=alive");
    }

    @Test
    void drinkDrownsAfter69Ticks() {
        assertShows(run("hold potion", "press", "tick"), "anim=first_position_drowned");
        assertShows(run("press", "tick"), "anim=drowned", "sounds=[minecraft:entity.generic.drink@1.0]");
        // One tick after the press plus 68 makes 69 alive, and the next tick kills.
        assertShows(run("tick 68"), "server=alive");
        assertShows(run("tick"), "server=dead(harakiri)");
    }

    @Test
    void ingotHitsWithTheAnvilSoundAtTheEnd() {
        assertShows(run("hold iron_ingot", "press", "tick"), "anim=hierroinicio");
        // This action plays no sound when it starts.
        assertShows(run("press", "tick"), "anim=hierrogolpe", "sounds=[]");
        assertShows(run("tick 14"), "server=alive");
        // The anvil sound and the death come on the same tick, after 1 + 14 ticks alive.
        assertShows(run("tick"), "sounds=[minecraft:block.anvil.land@1.0]", "server=dead(harakiri)");
    }

    @Test
    void everyItemOfAGroupStartsItsPose() {
        String[][] poses = {{"water_bucket", "first_position_drowned"}, {"milk_bucket", "first_position_drowned"},
                {"honey_bottle", "first_position_drowned"}, {"ominous_bottle", "first_position_drowned"},
                {"gold_ingot", "hierroinicio"}, {"copper_ingot", "hierroinicio"}, {"netherite_ingot", "hierroinicio"},
                {"nether_brick", "hierroinicio"}, {"brick", "hierroinicio"}};
        for (String[] pose : poses) {
            assertShows(run("hold " + pose[0], "press", "tick"), "anim=" + pose[1]);
            // Each pose is cancelled before the next item, so no pose carries into the next round.
            assertShows(run("move", "tick"), "anim=none");
        }
    }

    @Test
    void otherItemsAndAnEmptyHandOnlyShowAMessage() {
        for (String item : new String[] {"stick", "air"}) {
            // "air" is the empty hand, and the first-person mode is never set, so it stays null.
            assertShows(run("hold " + item, "press", "tick"), "bar=\"Prueba realizar esta acción con un objeto diferente\"",
                    "anim=none mode=null steveSees=none frozen=false");
        }
    }

    @Test
    void anyInputWhilePosingCancels() {
        for (String input : new String[] {"move", "jump", "sneak", "attack", "use"}) {
            // The pose is started again for each input, because the previous input cancelled it.
            run("hold sword", "press", "tick");
            assertShows(run(input, "tick"), "bar=\"Acción cancelada.\" anim=none", "steveSees=none frozen=false");
        }
    }

    @Test
    void aPressWithAnotherActionsItemSwitchesThePose() {
        run("hold sword", "press", "tick");
        assertShows(run("hold gold_ingot", "press", "tick"), "anim=hierroinicio", "steveSees=hierroinicio frozen=false");
        // Cancels the new pose so the shared client state ends idle.
        run("move", "tick");
    }

    @Test
    void executingFreezesThePlayerAndIgnoresPresses() {
        run("hold sword", "press", "tick", "press", "tick");
        assertShows(run("move", "jump", "sneak", "tick"), "speed=0.0 jump=0.0 x=0.0", "fov=1.0");
        Input input = game.alex.player.input;
        // The movement fields are cleared on the Input itself, not just in the shown status.
        assertFalse(input.forwardImpulse != 0 || input.up || input.jumping || input.shiftKeyDown);
        assertShows(run("attack", "use", "tick"), "swing=false");
        assertShows(run("drop", "swap", "inventory", "tick"), "drop=false swap=false inventory=false");
        assertShows(run("slot 4", "tick"), "slot=0");
        // A press with another action's item during execution leaves the running animation in
        // place.
        assertShows(run("hold iron_ingot", "press", "tick"), "anim=hakirideed");
        // Six ticks have passed since the executing press, and 85 more make 91, the same tick that
        // kills in the sword test. By then speed and jump are back at their defaults.
        assertShows(run("tick 85"), "speed=0.1 jump=0.42", "server=dead(harakiri)");
    }

    @Test
    void configSkipsThePoseKillsAtOnceAndSetsVolumeAndFirstPerson() {
        run("config instant_execution true", "config instant_death true", "config sound_volume 0.5", "config render_first_person false");
        // With instant execution the first press goes straight to the kill animation, at half
        // volume and in VANILLA mode. Even with instant death the server is still alive on that
        // tick and dies on the next.
        assertShows(run("hold sword", "press", "tick"), "anim=hakirideed mode=VANILLA", "sounds=[harakiri_mod:harakiribrutah@0.5]", "server=alive");
        assertShows(run("tick"), "server=dead(harakiri)");
    }

    @Test
    void serverKillsEvenWhenTheDamageIsBlockedOrItsTypeIsMissing() {
        run("config instant_execution true", "config instant_death true", "hold sword");
        game.alexOnServer.invulnerable = true;
        // Invulnerability makes hurt return false, and the status then reports death by kill
        // rather than by the harakiri damage.
        assertShows(run("press", "tick", "tick"), "server=dead(kill)");

        StandInGame noData = new StandInGame();
        // A loader with the bootstrap loader as parent cannot see the data files, so reading the
        // damage type throws.
        noData.serverLevel.registryAccess().resources = new ClassLoader(null) {};
        noData.run("hold sword");
        // Only the press, with no tick yet, so the server player is still alive.
        assertShows(noData.run("press"), "server=alive");
        assertShows(noData.run("tick 2"), "server=dead(kill)");
    }

    @Test
    @SuppressWarnings("unchecked")
    void relayGoesOnlyToOthersAndOnlyForValidNamesAndPlayers() {
        var id = SyncAnimationS2CPayload.TYPE.id();
        var toClient = (PayloadRegistrar.Registered<SyncAnimationS2CPayload>) PayloadRegistrar.REGISTERED.get(id);
        List<String> received = new ArrayList<>();
        // Records each delivery as receiving player id and payload, then hands it to the original
        // handler so the client still reacts.
        PayloadRegistrar.REGISTERED.put(id, new PayloadRegistrar.Registered<>(toClient.codec(), (payload, context) -> {
            received.add(context.player().getId() + ":" + payload);
            toClient.handler().accept(payload, context);
        }, false));
        try {
            PacketDistributor.sendToServer(new SyncAnimationC2SPayload("drowned"));
            PacketDistributor.sendToServer(new SyncAnimationC2SPayload("Not A Path!"));
            // Only player 2 gets the payload, about entity 1; the sender gets nothing, and the
            // name with spaces and capitals is dropped.
            assertEquals(List.of("2:SyncAnimationS2CPayload[entityId=1, animationName=drowned]"), received);
            assertShows(run("tick"), "anim=none", "steveSees=drowned");
        } finally {
            // Restored even on failure, since the registrar is static and shared with later tests.
            PayloadRegistrar.REGISTERED.put(id, toClient);
        }

        // Entity 3 exists but is a plain entity, not a client player, and entity 99 does not
        // exist. Neither relay changes what steve sees.
        new Entity(game.steve.level, 3);
        PacketDistributor.sendToPlayersTrackingEntity(game.alexOnServer, new SyncAnimationS2CPayload(3, "hierrogolpe"));
        PacketDistributor.sendToPlayersTrackingEntity(game.alexOnServer, new SyncAnimationS2CPayload(99, "hierrogolpe"));
        assertShows(run("tick"), "steveSees=drowned");
    }

    @Test
    void payloadsReadBackWhatWasWrittenAndRefuseOverlongNames() {
        assertEquals(new HarakiriKillPayload(), roundTrip(HarakiriKillPayload.CODEC, new HarakiriKillPayload()));
        assertEquals(new SyncAnimationC2SPayload("hakiri_sit"), roundTrip(SyncAnimationC2SPayload.CODEC, new SyncAnimationC2SPayload("hakiri_sit")));
        assertEquals(new SyncAnimationS2CPayload(7, "STOP"), roundTrip(SyncAnimationS2CPayload.CODEC, new SyncAnimationS2CPayload(7, "STOP")));
        // 32768 one-byte characters are one more than readUtf accepts, so decoding throws.
        assertThrows(IllegalStateException.class, () -> roundTrip(SyncAnimationC2SPayload.CODEC, new SyncAnimationC2SPayload("a".repeat(32768))));
    }
}
