package cn.brirevio.artist.event.account;

//支付的异常处理
public class PayExceptionEvent {
}
