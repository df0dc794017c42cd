/*
 * Maps remote button view ids to the key strings sent for them, with one of two tables chosen at
 * construction. Mode 1 loads the alternate table and any other mode loads the default. The two
 * tables agree on most buttons but differ in the sync-menu and colour-button strings. The
 * alternate one has no Search or Guide entry, so looking up those ids there returns null.
 */
package app.fragments;

import java.util.HashMap;

import app.resources.IdResources;

public final class RemoteKeyMap extends HashMap<Integer, String> {

    public RemoteKeyMap(int mode) {
        super();
        // The default label comes first, but Java matches case 1 regardless of label order.
        switch (mode){
            default:
                putDefaultKeys();
                break;
            case 1:
                putAlternateKeys();
                break;
        }
    }

    public void putDefaultKeys(){
        put(IdResources.Power, "PowerOff");
        put(IdResources.Search, "Search");
        put(IdResources.SyncMenu, "ab");
        put(IdResources.CC, "InstantReplay");
        put(IdResources.Red, "az==");
        put(IdResources.Green, "ag==");
        put(IdResources.Yellow, "av==");
        put(IdResources.Blue, "ax==");
        put(IdResources.Up, "Up");
        put(IdResources.Down, "Down");
        put(IdResources.Right, "Right");
        put(IdResources.Left, "Left");
        put(IdResources.Confirm, "Select");
        put(IdResources.Help, "FindRemote");
        put(IdResources.Display, "Enter");
        put(IdResources.Options, "Info");
        put(IdResources.Back, "Back");
        put(IdResources.Home, "Home");
        put(IdResources.VolumeUp, "VolumeUp");
        put(IdResources.VolumeDown, "VolumeDown");
        put(IdResources.Mute, "VolumeMute");
        put(IdResources.Guide, "Guide");
        // Id names need not match key names: Audio sends INPUT, Confirm sends Select and Display
        // sends Enter.
        put(IdResources.Audio, "INPUT");
        put(IdResources.ChannelUp, "ChannelUp");
        put(IdResources.ChannelDown, "ChannelDown");
        put(IdResources.Play, "Play");
        put(IdResources.Pause, "Pause");
        // Prev and Next send the same Rev and Fwd keys as FlashMinus and FlashPlus.
        put(IdResources.Prev, "Rev");
        put(IdResources.Next, "Fwd");
        put(IdResources.FlashPlus, "Fwd");
        put(IdResources.FlashMinus, "Rev");
    }

    public void putAlternateKeys(){
        put(IdResources.Power, "PowerOff");
        put(IdResources.SyncMenu, "AAAAAgAAABoAAABYAw==");
        put(IdResources.CC, "InstantReplay");
        put(IdResources.Red, "AAAAAgAAAJcAAAAlAw==");
        put(IdResources.Green, "AAAAAgAAAJcAAAAmAw==");
        put(IdResources.Yellow, "AAAAAgAAAJcAAAAnAw==");
        put(IdResources.Blue, "AAAAAgAAAJcAAAAkAw==");
        put(IdResources.Up, "Up");
        put(IdResources.Down, "Down");
        put(IdResources.Right, "Right");
        put(IdResources.Left, "Left");
        put(IdResources.Confirm, "Select");
        put(IdResources.Help, "FindRemote");
        put(IdResources.Display, "Enter");
        put(IdResources.Options, "Info");
        put(IdResources.Back, "Back");
        put(IdResources.Home, "Home");
        put(IdResources.VolumeUp, "VolumeUp");
        put(IdResources.VolumeDown, "VolumeDown");
        put(IdResources.Mute, "VolumeMute");
        put(IdResources.Audio, "INPUT");
        put(IdResources.ChannelUp, "ChannelUp");
        put(IdResources.ChannelDown, "ChannelDown");
        put(IdResources.Play, "Play");
        put(IdResources.Pause, "Pause");
        put(IdResources.Prev, "Rev");
        put(IdResources.Next, "Fwd");
        put(IdResources.FlashPlus, "Fwd");
        put(IdResources.FlashMinus, "Rev");

    }
}
