// Stand-in for the game SDK's event receiver: a receiver's methods marked @Subscribe get the
// events that SDKEventRegistry delivers.
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
